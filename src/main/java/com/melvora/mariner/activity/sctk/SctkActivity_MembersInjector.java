/*
 * Fills the injectable fields of an SctkActivity that already exists. Its Navigator and
 * LayoutInflater are set through BaseActivity_MembersInjector, and its SctkPresenter is written
 * directly. The providers are kept from construction, and each one supplies a single value per
 * injectMembers call.
 */
package com.melvora.mariner.activity.sctk;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SctkActivity_MembersInjector implements MembersInjector<SctkActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<SctkPresenter> sctkPresenterProvider;

  public SctkActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SctkPresenter> sctkPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.sctkPresenterProvider = sctkPresenterProvider;
  }

  public static MembersInjector<SctkActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SctkPresenter> sctkPresenterProvider) {
    return new SctkActivity_MembersInjector(
        navigatorProvider, inflaterProvider, sctkPresenterProvider);
  }

  @Override
  public void injectMembers(SctkActivity instance) {
    // The shared base fields go first through the common base injector, then the presenter field
    // that is specific to SctkActivity.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectSctkPresenter(instance, sctkPresenterProvider.get());
  }

  /**
   * The direct assignment means sctkPresenter must be reachable from this package, so it cannot be
   * private; the annotation string names that field.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.sctk.SctkActivity.sctkPresenter")
  public static void injectSctkPresenter(SctkActivity instance, SctkPresenter sctkPresenter) {
    instance.sctkPresenter = sctkPresenter;
  }
}
