/*
 * Fills the injected fields of an existing OpenVipActivity from three Dagger providers. The
 * navigator and inflater are declared on the base activity, so they are set through
 * BaseActivity_MembersInjector's helpers. The presenter belongs to this activity and is assigned
 * directly. Each injectMembers call invokes get() on every provider once, so whether instances are
 * shared depends on how the providers are scoped.
 */
package com.melvora.mariner.activity.openvip;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenVipActivity_MembersInjector implements MembersInjector<OpenVipActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<OpenVipPresenter> openVipPresenterProvider;

  public OpenVipActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<OpenVipPresenter> openVipPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.openVipPresenterProvider = openVipPresenterProvider;
  }

  public static MembersInjector<OpenVipActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<OpenVipPresenter> openVipPresenterProvider) {
    return new OpenVipActivity_MembersInjector(navigatorProvider, inflaterProvider, openVipPresenterProvider);
  }

  @Override
  public void injectMembers(OpenVipActivity instance) {
    // The base-class fields are set first through the base injector, then the subclass's own
    // presenter field.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectOpenVipPresenter(instance, openVipPresenterProvider.get());
  }

  /**
   * Static so that a component can hand over an already-built presenter without a provider.
   * Because this writes the field directly from the same package, openVipPresenter cannot be
   * private.
   */
  public static void injectOpenVipPresenter(OpenVipActivity instance, OpenVipPresenter openVipPresenter) {
    instance.openVipPresenter = openVipPresenter;
  }
}
