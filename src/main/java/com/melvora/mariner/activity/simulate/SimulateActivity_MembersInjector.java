/*
 * Fills the injectable fields of a SimulateActivity. The Navigator and LayoutInflater declared on
 * its base activity are set through the base-activity injector, then the activity's own
 * SimulatePresenter field is set here. Providers are stored at construction and asked for a value
 * on each injectMembers call, so the three get() calls run in the order the fields are assigned.
 */
package com.melvora.mariner.activity.simulate;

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
public final class SimulateActivity_MembersInjector implements MembersInjector<SimulateActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<SimulatePresenter> simulatePresenterProvider;

  public SimulateActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SimulatePresenter> simulatePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.simulatePresenterProvider = simulatePresenterProvider;
  }

  public static MembersInjector<SimulateActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SimulatePresenter> simulatePresenterProvider) {
    return new SimulateActivity_MembersInjector(navigatorProvider, inflaterProvider, simulatePresenterProvider);
  }

  // Base-activity fields are assigned before the presenter. A provider that throws stops injection
  // at that point, leaving the later fields unassigned.
  @Override
  public void injectMembers(SimulateActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectSimulatePresenter(instance, simulatePresenterProvider.get());
  }

  // Assigns the package-visible field directly; a null value is stored unchanged.
  @InjectedFieldSignature("com.melvora.mariner.activity.simulate.SimulateActivity.simulatePresenter")
  public static void injectSimulatePresenter(SimulateActivity instance,
      SimulatePresenter simulatePresenter) {
    instance.simulatePresenter = simulatePresenter;
  }
}
