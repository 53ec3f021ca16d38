package com.melvora.mariner.di.module;

import com.melvora.mariner.data.network.ShotApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ApiModule_ProvideShotApiServiceFactory implements Factory<ShotApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideShotApiServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShotApiService get() {
    // Nothing is cached here, so every call asks the provider for a Retrofit and the module for a
    // service again.
    return provideShotApiService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideShotApiServiceFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideShotApiServiceFactory(module, retrofitProvider);
  }

  public static ShotApiService provideShotApiService(ApiModule module, Retrofit retrofit) {
    // A null service from the module raises a NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(module.provideShotApiService(retrofit));
  }
}
