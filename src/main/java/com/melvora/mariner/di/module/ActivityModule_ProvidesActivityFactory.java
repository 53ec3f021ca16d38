/*
 * Dagger factory that exposes the result of ActivityModule.providesActivity as an
 * AppCompatActivity binding. The fragment manager and layout inflater factories in this package
 * take an AppCompatActivity provider, which this binding can supply.
 */
package com.melvora.mariner.di.module;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ActivityModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvidesActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return providesActivity(module);
  }

  public static ActivityModule_ProvidesActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesActivityFactory(module);
  }

  public static AppCompatActivity providesActivity(ActivityModule module) {
    // Throws instead of returning null if the module yields no activity.
    return Preconditions.checkNotNullFromProvides(module.providesActivity());
  }
}
