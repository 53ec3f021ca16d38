/*
 * Fills a RoutineActivity's injectable fields for Dagger from three providers that the constructor
 * or create stores, querying them only when injectMembers runs. The base-class navigator and
 * inflater are set through BaseActivity_MembersInjector before the activity's own routinePresenter
 * field. Each call asks every provider for one value, so whether instances are shared depends on
 * how those providers are bound.
 */
package com.melvora.mariner.activity.routine;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RoutineActivity_MembersInjector implements MembersInjector<RoutineActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<RoutinePresenter> routinePresenterProvider;

  public RoutineActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<RoutinePresenter> routinePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.routinePresenterProvider = routinePresenterProvider;
  }

  public static MembersInjector<RoutineActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<RoutinePresenter> routinePresenterProvider) {
    return new RoutineActivity_MembersInjector(navigatorProvider, inflaterProvider, routinePresenterProvider);
  }

  /**
   * If a provider throws, the fields assigned earlier in this method stay set and the later ones
   * stay unassigned.
   */
  @Override
  public void injectMembers(RoutineActivity instance) {
    com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectRoutinePresenter(instance, routinePresenterProvider.get());
  }

  /**
   * The field is assigned directly, so RoutineActivity.routinePresenter must stay non-private and
   * reachable from this package; the annotation records that field's name.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.routine.RoutineActivity.routinePresenter")
  public static void injectRoutinePresenter(RoutineActivity instance,
      RoutinePresenter routinePresenter) {
    instance.routinePresenter = routinePresenter;
  }
}
