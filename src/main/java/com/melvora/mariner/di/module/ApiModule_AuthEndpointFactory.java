/*
 * Dagger factory for a String binding holding the auth endpoint, read from ApiModule.authEndpoint
 * on each get(). A null value from the module causes an exception instead of being injected.
 */
package com.melvora.mariner.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApiModule_AuthEndpointFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_AuthEndpointFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return authEndpoint(module);
  }

  public static ApiModule_AuthEndpointFactory create(ApiModule module) {
    return new ApiModule_AuthEndpointFactory(module);
  }

  public static String authEndpoint(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.authEndpoint());
  }
}
