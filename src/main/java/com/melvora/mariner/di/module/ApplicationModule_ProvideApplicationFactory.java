/*
 * Hands out the Application held by ApplicationModule. get and the static provideApplication both
 * call the module method and reject a null result. create builds a new factory around the given
 * module.
 */
package com.melvora.mariner.di.module;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Application held by ApplicationModule.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  /**
   * The module is kept so that each get() asks it again; the factory stores no Application of its
   * own.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(ApplicationModule module) {
    // A null return from provideApplication throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideApplication());
  }
}
