/*
 * Dagger factory that creates AuthApiService from the Retrofit instance supplied by its provider,
 * via ApiModule.provideAuthApiService. The Retrofit provider is only read inside get(), so
 * Retrofit is not requested until an AuthApiService is first asked for through this factory.
 */
package com.melvora.mariner.di.module;

import com.melvora.mariner.data.network.AuthApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ApiModule_ProvideAuthApiServiceFactory implements Factory<AuthApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAuthApiServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApiService get() {
    return provideAuthApiService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAuthApiServiceFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAuthApiServiceFactory(module, retrofitProvider);
  }

  public static AuthApiService provideAuthApiService(ApiModule module, Retrofit retrofit) {
    // Null from the module method throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideAuthApiService(retrofit));
  }
}
