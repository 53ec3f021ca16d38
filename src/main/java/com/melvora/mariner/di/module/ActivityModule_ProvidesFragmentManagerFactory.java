/*
 * Dagger factory that gets a FragmentManager by passing an AppCompatActivity, taken from its
 * provider, to ActivityModule.providesFragmentManager. The activity is resolved again on each
 * get(), so the manager belongs to whichever activity the provider returns at that moment.
 */
package com.melvora.mariner.di.module;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ActivityModule_ProvidesFragmentManagerFactory
    implements Factory<FragmentManager> {

  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvidesFragmentManagerFactory(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // The activity is obtained first because the module method needs it as its argument.
    return providesFragmentManager(module, activityProvider.get());
  }

  public static ActivityModule_ProvidesFragmentManagerFactory create(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvidesFragmentManagerFactory(
        module, activityProvider);
  }

  public static FragmentManager providesFragmentManager(
      ActivityModule instance, AppCompatActivity activity) {
    // A null manager from the module method ends in an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(
        instance.providesFragmentManager(activity));
  }
}
