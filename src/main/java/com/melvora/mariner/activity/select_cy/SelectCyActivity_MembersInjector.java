/*
 * Fills the injectable fields of a SelectCyActivity that already exists. The inherited Navigator
 * and LayoutInflater are set through BaseActivity_MembersInjector, and its SelectCyPresenter is
 * written directly. The three providers are kept from construction, and each one is asked for
 * exactly one value per injectMembers call.
 */
package com.melvora.mariner.activity.select_cy;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SelectCyActivity_MembersInjector implements MembersInjector<SelectCyActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<SelectCyPresenter> selectCyPresenterProvider;

  public SelectCyActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SelectCyPresenter> selectCyPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.selectCyPresenterProvider = selectCyPresenterProvider;
  }

  public static MembersInjector<SelectCyActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SelectCyPresenter> selectCyPresenterProvider) {
    return new SelectCyActivity_MembersInjector(
        navigatorProvider, inflaterProvider, selectCyPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCyActivity instance) {
    // The base-class fields are assigned first through the shared injector, then the field that
    // only SelectCyActivity declares.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectSelectCyPresenter(instance, selectCyPresenterProvider.get());
  }

  /**
   * The field is written directly from this class, so selectCyPresenter cannot be private in
   * SelectCyActivity; the annotation string identifies the field this method sets.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.select_cy.SelectCyActivity.selectCyPresenter")
  public static void injectSelectCyPresenter(
      SelectCyActivity instance, SelectCyPresenter selectCyPresenter) {
    instance.selectCyPresenter = selectCyPresenter;
  }
}
