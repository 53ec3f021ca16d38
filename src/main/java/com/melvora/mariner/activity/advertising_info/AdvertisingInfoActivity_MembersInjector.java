/*
 * Fills the injectable fields of an AdvertisingInfoActivity after the platform has created it.
 * injectMembers draws a Navigator, a LayoutInflater and an AdvertisingInfoPresenter from providers
 * held in final fields and assigns each one to the instance. The first two are base-activity
 * fields and are set through BaseActivity_MembersInjector; the presenter is set through
 * injectAdvertisingInfoPresenter.
 */
package com.melvora.mariner.activity.advertising_info;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AdvertisingInfoActivity_MembersInjector implements MembersInjector<AdvertisingInfoActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<AdvertisingInfoPresenter> advertisingInfoPresenterProvider;

  public AdvertisingInfoActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<AdvertisingInfoPresenter> advertisingInfoPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.advertisingInfoPresenterProvider = advertisingInfoPresenterProvider;
  }

  public static MembersInjector<AdvertisingInfoActivity> create(
      Provider<Navigator> navigatorProvider, Provider<LayoutInflater> inflaterProvider,
      Provider<AdvertisingInfoPresenter> advertisingInfoPresenterProvider) {
    return new AdvertisingInfoActivity_MembersInjector(navigatorProvider, inflaterProvider, advertisingInfoPresenterProvider);
  }

  /**
   * Base-activity fields are assigned first, then the subclass presenter. Each provider's get()
   * runs on every call, so injecting twice may replace the objects.
   */
  @Override
  public void injectMembers(AdvertisingInfoActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectAdvertisingInfoPresenter(instance, advertisingInfoPresenterProvider.get());
  }

  /**
   * The annotation names the exact field that is written. Because the assignment is direct from
   * this class in the same package, the field cannot be private.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.advertising_info.AdvertisingInfoActivity.advertisingInfoPresenter")
  public static void injectAdvertisingInfoPresenter(AdvertisingInfoActivity instance,
      AdvertisingInfoPresenter advertisingInfoPresenter) {
    instance.advertisingInfoPresenter = advertisingInfoPresenter;
  }
}
