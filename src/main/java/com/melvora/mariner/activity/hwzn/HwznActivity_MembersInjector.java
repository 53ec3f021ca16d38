/*
 * Fills the injectable fields of a HwznActivity from three providers: first the navigator and
 * layout inflater that its BaseActivity part declares, then its own HwznPresenter. A caller builds
 * the injector once through create or the constructor, then calls injectMembers on each activity
 * instance. Every call asks each provider again through get, so whether instances are shared
 * depends on how those providers are bound.
 */
package com.melvora.mariner.activity.hwzn;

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
public final class HwznActivity_MembersInjector implements MembersInjector<HwznActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<HwznPresenter> hwznPresenterProvider;

  public HwznActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<HwznPresenter> hwznPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.hwznPresenterProvider = hwznPresenterProvider;
  }

  public static MembersInjector<HwznActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<HwznPresenter> hwznPresenterProvider) {
    return new HwznActivity_MembersInjector(navigatorProvider, inflaterProvider, hwznPresenterProvider);
  }

  // Base-class fields are set before the activity's own presenter field. All three are assigned
  // only after the activity object exists, so its constructor cannot use them.
  @Override
  public void injectMembers(HwznActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectHwznPresenter(instance, hwznPresenterProvider.get());
  }

  // Assigns the field directly, so hwznPresenter must stay non-private and reachable from this
  // package; the annotation names the field this setter fills.
  @InjectedFieldSignature("com.melvora.mariner.activity.hwzn.HwznActivity.hwznPresenter")
  public static void injectHwznPresenter(HwznActivity instance, HwznPresenter hwznPresenter) {
    instance.hwznPresenter = hwznPresenter;
  }
}
