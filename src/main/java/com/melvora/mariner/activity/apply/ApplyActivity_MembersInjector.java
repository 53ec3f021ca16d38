/*
 * Sets the injectable fields of an ApplyActivity that already exists, through Dagger's
 * MembersInjector contract. The three providers are captured once at construction. Each
 * injectMembers call asks every provider for a value and writes the navigator and inflater through
 * the base activity's helpers, then sets the activity's own presenter field.
 */
package com.melvora.mariner.activity.apply;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplyActivity_MembersInjector implements MembersInjector<ApplyActivity> {
  /**
   * Providers are stored as given, with no null check. A null provider fails with a
   * NullPointerException only when injectMembers calls get on it.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<ApplyPresenter> applyPresenterProvider;

  public ApplyActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<ApplyPresenter> applyPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.applyPresenterProvider = applyPresenterProvider;
  }

  public static MembersInjector<ApplyActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ApplyPresenter> applyPresenterProvider) {
    return new ApplyActivity_MembersInjector(navigatorProvider, inflaterProvider, applyPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyActivity instance) {
    // Base-class fields are set before the subclass field. get is called again on every injection,
    // so whether two activities share an instance depends on how each provider is bound.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectApplyPresenter(instance, applyPresenterProvider.get());
  }

  /**
   * Static, so a caller can set the presenter without a provider. It assigns the field directly,
   * so applyPresenter must be visible within this package.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.apply.ApplyActivity.applyPresenter")
  public static void injectApplyPresenter(ApplyActivity instance, ApplyPresenter applyPresenter) {
    instance.applyPresenter = applyPresenter;
  }
}
