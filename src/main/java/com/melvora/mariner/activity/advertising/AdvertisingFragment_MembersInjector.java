/*
 * Fills the injectable fields of an AdvertisingFragment: injectMembers takes a Navigator and an
 * AdvertisingPresenter from the providers stored at construction. The Navigator belongs to the
 * base fragment and goes through BaseFragment_MembersInjector, while the presenter goes through
 * injectAdvertisingPresenter.
 */
package com.melvora.mariner.activity.advertising;

import com.melvora.mariner.presentation.base_mvp.base.BaseFragment_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AdvertisingFragment_MembersInjector implements MembersInjector<AdvertisingFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<AdvertisingPresenter> advertisingPresenterProvider;

  public AdvertisingFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<AdvertisingPresenter> advertisingPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.advertisingPresenterProvider = advertisingPresenterProvider;
  }

  public static MembersInjector<AdvertisingFragment> create(Provider<Navigator> navigatorProvider,
      Provider<AdvertisingPresenter> advertisingPresenterProvider) {
    return new AdvertisingFragment_MembersInjector(navigatorProvider, advertisingPresenterProvider);
  }

  /**
   * Only a Navigator is passed to the base-fragment setter, with no LayoutInflater. The base field
   * is written before the presenter, and each call asks both providers again.
   */
  @Override
  public void injectMembers(AdvertisingFragment instance) {
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectAdvertisingPresenter(instance, advertisingPresenterProvider.get());
  }

  /**
   * Public and static, so the same field write can be done with a presenter already in hand,
   * without building an injector.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.advertising.AdvertisingFragment.advertisingPresenter")
  public static void injectAdvertisingPresenter(AdvertisingFragment instance,
      AdvertisingPresenter advertisingPresenter) {
    instance.advertisingPresenter = advertisingPresenter;
  }
}
