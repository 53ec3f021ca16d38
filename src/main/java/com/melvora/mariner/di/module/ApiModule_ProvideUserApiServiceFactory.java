/*
 * Supplies a UserApiService by taking the Retrofit that retrofitProvider returns and passing it to
 * ApiModule.provideUserApiService. A null check rejects a missing result, and create offers a
 * static way to build the factory from its two inputs.
 */
package com.melvora.mariner.di.module;

import com.melvora.mariner.data.network.UserApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ApiModule_ProvideUserApiServiceFactory
    implements Factory<UserApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserApiServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApiService get() {
    // Each call fetches a Retrofit and asks the module again, since the factory holds no cached
    // service.
    return provideUserApiService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideUserApiServiceFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserApiServiceFactory(module, retrofitProvider);
  }

  public static UserApiService provideUserApiService(ApiModule module, Retrofit retrofit) {
    // Throws NullPointerException when the module returns null, so callers never receive a null
    // service.
    return Preconditions.checkNotNullFromProvides(module.provideUserApiService(retrofit));
  }
}
