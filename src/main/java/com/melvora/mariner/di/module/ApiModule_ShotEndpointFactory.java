/*
 * Exposes the String returned by ApiModule.shotEndpoint as a Dagger Factory binding that needs
 * only the module itself.
 */
package com.melvora.mariner.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApiModule_ShotEndpointFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ShotEndpointFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Goes through the static method, so both access paths share the same null check.
    return shotEndpoint(module);
  }

  public static ApiModule_ShotEndpointFactory create(ApiModule module) {
    return new ApiModule_ShotEndpointFactory(module);
  }

  public static String shotEndpoint(ApiModule module) {
    // A null string from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.shotEndpoint());
  }
}
