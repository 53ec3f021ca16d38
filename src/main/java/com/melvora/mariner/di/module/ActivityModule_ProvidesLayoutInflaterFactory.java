/*
 * Dagger factory that gets a LayoutInflater by passing an AppCompatActivity, taken from its
 * provider, to ActivityModule.providesLayoutInflater. The activity is resolved on each get(), so
 * the inflater is tied to whatever activity the provider returns at that time.
 */
package com.melvora.mariner.di.module;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ActivityModule_ProvidesLayoutInflaterFactory
    implements Factory<LayoutInflater> {

  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvidesLayoutInflaterFactory(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    return providesLayoutInflater(module, activityProvider.get());
  }

  public static ActivityModule_ProvidesLayoutInflaterFactory create(
      ActivityModule module,
      Provider<AppCompatActivity> activity) {
    // The activity provider is stored unchanged; no activity is resolved until get() is called.
    return new ActivityModule_ProvidesLayoutInflaterFactory(module, activity);
  }

  public static LayoutInflater providesLayoutInflater(
      ActivityModule module,
      AppCompatActivity activity) {
    // Null from the module method throws here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(module.providesLayoutInflater(activity));
  }
}
