/*
 * Fills the navigator, inflater and presenter fields of an AllVipActivity that has already been
 * constructed. The values come from three Providers that are stored here and queried only when
 * injectMembers runs. BaseActivity_MembersInjector sets the two base-activity fields, and the
 * static helper below sets the presenter field; that helper can also be called on its own.
 */
package com.melvora.mariner.activity.open_all_vip;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AllVipActivity_MembersInjector implements MembersInjector<AllVipActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<AllVipPresenter> allVipPresenterProvider;

  public AllVipActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<AllVipPresenter> allVipPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.allVipPresenterProvider = allVipPresenterProvider;
  }

  public static MembersInjector<AllVipActivity> create(
      Provider<Navigator> navigatorProvider, Provider<LayoutInflater> inflaterProvider,
      Provider<AllVipPresenter> allVipPresenterProvider) {
    return new AllVipActivity_MembersInjector(navigatorProvider, inflaterProvider, allVipPresenterProvider);
  }

  /**
   * Base-activity fields are set before the activity's own field, the supertype-first order
   * JSR-330 requires. get() runs on every call, so what repeated injection hands over depends on
   * how each provider is bound.
   */
  @Override
  public void injectMembers(AllVipActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectAllVipPresenter(instance, allVipPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.open_all_vip.AllVipActivity.allVipPresenter")
  public static void injectAllVipPresenter(AllVipActivity instance,
      AllVipPresenter allVipPresenter) {
    // The field is assigned directly from another class, so allVipPresenter must not be private.
    instance.allVipPresenter = allVipPresenter;
  }
}
