/*
 * Fills the injectable fields of a HwznInfoActivity. The navigator and layout inflater go into its
 * BaseActivity part through BaseActivity_MembersInjector, then the HwznInfoPresenter goes into the
 * activity's own field. The injector keeps the three providers from create or the constructor and
 * reuses them for each injectMembers call. Each call fetches fresh values from them, and whether
 * those are the same objects across calls depends on the provider bindings.
 */
package com.melvora.mariner.activity.hwzn_info;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HwznInfoActivity_MembersInjector implements MembersInjector<HwznInfoActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<HwznInfoPresenter> hwznInfoPresenterProvider;

  public HwznInfoActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<HwznInfoPresenter> hwznInfoPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.hwznInfoPresenterProvider = hwznInfoPresenterProvider;
  }

  public static MembersInjector<HwznInfoActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<HwznInfoPresenter> hwznInfoPresenterProvider) {
    return new HwznInfoActivity_MembersInjector(navigatorProvider, inflaterProvider, hwznInfoPresenterProvider);
  }

  // Order matters only in that base-class fields come first. All assignments happen after
  // construction, so HwznInfoActivity's constructor sees none of these fields set.
  @Override
  public void injectMembers(HwznInfoActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectHwznInfoPresenter(instance, hwznInfoPresenterProvider.get());
  }

  // The field is written directly, so hwznInfoPresenter must not be private in HwznInfoActivity;
  // the annotation records the exact field this method targets.
  @InjectedFieldSignature("com.melvora.mariner.activity.hwzn_info.HwznInfoActivity.hwznInfoPresenter")
  public static void injectHwznInfoPresenter(HwznInfoActivity instance,
      HwznInfoPresenter hwznInfoPresenter) {
    instance.hwznInfoPresenter = hwznInfoPresenter;
  }
}
