/*
 * Dagger factory that creates the TokenInterceptor by handing Preferences, taken from its
 * provider, to ApiModule.interceptor. get() and the static interceptor method share one path, so a
 * component that already holds Preferences can call the static method without the provider.
 */
package com.melvora.mariner.di.module;

import com.melvora.mariner.data.network.TokenInterceptor;
import com.melvora.mariner.data.pref.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApiModule_InterceptorFactory implements Factory<TokenInterceptor> {
  private final ApiModule module;

  private final Provider<Preferences> preferencesProvider;

  public ApiModule_InterceptorFactory(
      ApiModule module, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TokenInterceptor get() {
    return interceptor(module, preferencesProvider.get());
  }

  public static ApiModule_InterceptorFactory create(
      ApiModule module, Provider<Preferences> preferencesProvider) {
    return new ApiModule_InterceptorFactory(module, preferencesProvider);
  }

  public static TokenInterceptor interceptor(
      ApiModule module, Preferences preferences) {
    // A null interceptor from the module throws here, so consumers of this binding never receive
    // null.
    return Preconditions.checkNotNullFromProvides(module.interceptor(preferences));
  }
}
