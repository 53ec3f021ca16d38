/*
 * Dagger factory that builds a new Preferences from the Application supplied by its provider on
 * each get(). The static newInstance lets a component construct one directly from an Application
 * it already holds.
 */
package com.melvora.mariner.data.pref;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class Preferences_Factory implements Factory<Preferences> {
  private final Provider<Application> appProvider;

  public Preferences_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Preferences get() {
    return newInstance(appProvider.get());
  }

  public static Preferences_Factory create(Provider<Application> appProvider) {
    return new Preferences_Factory(appProvider);
  }

  public static Preferences newInstance(Application app) {
    return new Preferences(app);
  }
}
