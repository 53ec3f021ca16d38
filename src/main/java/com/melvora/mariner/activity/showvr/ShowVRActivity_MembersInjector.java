/*
 * Fills the injectable fields of a ShowVRActivity. The Navigator and LayoutInflater declared on
 * its base activity are set through the base-activity injector, then the activity's own
 * ShowVRPresenter field is set here. Providers are stored at construction and asked for a value on
 * each injectMembers call, so the three get() calls run in the order the fields are assigned.
 */
package com.melvora.mariner.activity.showvr;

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
public final class ShowVRActivity_MembersInjector implements MembersInjector<ShowVRActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<ShowVRPresenter> showVRPresenterProvider;

  public ShowVRActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ShowVRPresenter> showVRPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.showVRPresenterProvider = showVRPresenterProvider;
  }

  public static MembersInjector<ShowVRActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<ShowVRPresenter> showVRPresenterProvider) {
    return new ShowVRActivity_MembersInjector(navigatorProvider, inflaterProvider, showVRPresenterProvider);
  }

  // Base-activity fields are assigned before the presenter. A provider that throws stops injection
  // at that point, leaving the later fields unassigned.
  @Override
  public void injectMembers(ShowVRActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectShowVRPresenter(instance, showVRPresenterProvider.get());
  }

  // Assigns the package-visible field directly; a null value is stored unchanged.
  @InjectedFieldSignature("com.melvora.mariner.activity.showvr.ShowVRActivity.showVRPresenter")
  public static void injectShowVRPresenter(ShowVRActivity instance,
      ShowVRPresenter showVRPresenter) {
    instance.showVRPresenter = showVRPresenter;
  }
}
