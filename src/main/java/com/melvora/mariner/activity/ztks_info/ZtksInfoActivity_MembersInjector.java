/*
 * Fills the injectable fields of a ZtksInfoActivity from three providers. The navigator and layout
 * inflater are set through the static helpers of BaseActivity_MembersInjector, and the presenter
 * is written straight into the activity's ztksInfoPresenter field. Each injectMembers call asks
 * every provider for a value again, so whether the activity receives a shared or a fresh object
 * depends on how those providers are scoped.
 */
package com.melvora.mariner.activity.ztks_info;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ZtksInfoActivity_MembersInjector implements MembersInjector<ZtksInfoActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<ZtksInfoPresenter> ztksInfoPresenterProvider;

  public ZtksInfoActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ZtksInfoPresenter> ztksInfoPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.ztksInfoPresenterProvider = ztksInfoPresenterProvider;
  }

  public static MembersInjector<ZtksInfoActivity> create(
      Provider<Navigator> navigatorProvider, Provider<LayoutInflater> inflaterProvider,
      Provider<ZtksInfoPresenter> ztksInfoPresenterProvider) {
    return new ZtksInfoActivity_MembersInjector(
        navigatorProvider, inflaterProvider, ztksInfoPresenterProvider);
  }

  @Override
  public void injectMembers(ZtksInfoActivity instance) {
    // Base-class fields are set first, then the subclass presenter; the activity must not rely on
    // any of these fields until injectMembers has returned.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectZtksInfoPresenter(instance, ztksInfoPresenterProvider.get());
  }

  /**
   * Static so that a component can set the presenter directly without building an injector; the
   * annotation records the exact target field.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.ztks_info.ZtksInfoActivity.ztksInfoPresenter")
  public static void injectZtksInfoPresenter(
      ZtksInfoActivity instance, ZtksInfoPresenter ztksInfoPresenter) {
    instance.ztksInfoPresenter = ztksInfoPresenter;
  }
}
