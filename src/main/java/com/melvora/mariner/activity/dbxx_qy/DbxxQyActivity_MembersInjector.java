/*
 * Fills the injectable fields of a DbxxQyActivity from providers for a Navigator, a LayoutInflater
 * and a DbxxQyPresenter. BaseActivity_MembersInjector's static setters handle the navigator and
 * inflater declared on the base activity. This class's own static setter handles the presenter and
 * can also be called on its own. The activity must hand itself to injectMembers before it touches
 * any of these fields.
 */
package com.melvora.mariner.activity.dbxx_qy;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DbxxQyActivity_MembersInjector implements MembersInjector<DbxxQyActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  /**
   * Supplies the presenter; get is called anew each time injectMembers runs.
   */
  private final Provider<DbxxQyPresenter> dbxxQyPresenterProvider;

  public DbxxQyActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<DbxxQyPresenter> dbxxQyPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.dbxxQyPresenterProvider = dbxxQyPresenterProvider;
  }

  public static MembersInjector<DbxxQyActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<DbxxQyPresenter> dbxxQyPresenterProvider) {
    return new DbxxQyActivity_MembersInjector(
        navigatorProvider, inflaterProvider, dbxxQyPresenterProvider);
  }

  @Override
  public void injectMembers(DbxxQyActivity instance) {
    // Base-class fields are written before the subclass presenter. Each provider is asked once per
    // call, so repeated injections may receive the same or different objects depending on each
    // provider's binding.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectDbxxQyPresenter(instance, dbxxQyPresenterProvider.get());
  }

  /**
   * Assigns directly to the field named in the annotation, so renaming that field or making it
   * private would break this setter.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.dbxx_qy.DbxxQyActivity.dbxxQyPresenter")
  public static void injectDbxxQyPresenter(
      DbxxQyActivity instance, DbxxQyPresenter dbxxQyPresenter) {
    instance.dbxxQyPresenter = dbxxQyPresenter;
  }
}
