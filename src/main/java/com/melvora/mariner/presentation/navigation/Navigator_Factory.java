/*
 * Builds Navigator objects from an activity provider and a fragment-manager provider. get()
 * resolves both providers and hands the results to newInstance, which calls the Navigator
 * constructor, so each get() call produces a new Navigator.
 */
package com.melvora.mariner.presentation.navigation;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class Navigator_Factory implements Factory<Navigator> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public Navigator_Factory(Provider<AppCompatActivity> activityProvider, Provider<FragmentManager> fragmentManagerProvider) {
    this.activityProvider = activityProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public Navigator get() {
    // The activity is resolved before the fragment manager, matching the constructor's parameter
    // order.
    return newInstance(activityProvider.get(), fragmentManagerProvider.get());
  }

  public static Navigator_Factory create(Provider<AppCompatActivity> activityProvider, Provider<FragmentManager> fragmentManagerProvider) {
    return new Navigator_Factory(activityProvider, fragmentManagerProvider);
  }

  /** Proxies {@link Navigator#Navigator(AppCompatActivity, FragmentManager)}. */
  public static Navigator newInstance(AppCompatActivity activity, FragmentManager fragmentManager) {
    // Can be called directly when the activity and fragment manager are already at hand.
    return new Navigator(activity, fragmentManager);
  }
}
