/*
 * Produces the Retrofit for user requests from three provided inputs, a Retrofit.Builder, an
 * OkHttpClient.Builder and a base URL string, which ApiModule.provideUserRetrofit combines. Unlike
 * the shot Retrofit factory, it requests no TokenInterceptor. create builds the factory from
 * providers, while provideUserRetrofit accepts values that are already resolved.
 */
package com.melvora.mariner.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ApiModule_ProvideUserRetrofitFactory
    implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<String> baseUrlProvider;

  public ApiModule_ProvideUserRetrofitFactory(
      ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are read left to right on every call, Retrofit builder first, then client builder,
    // then base URL; the resulting Retrofit is not stored here.
    return provideUserRetrofit(
        module,
        retrofitBuilderProvider.get(),
        okHttpClientBuilderProvider.get(),
        baseUrlProvider.get());
  }

  public static ApiModule_ProvideUserRetrofitFactory create(
      ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<String> baseUrlProvider) {
    return new ApiModule_ProvideUserRetrofitFactory(
        module, retrofitBuilderProvider, okHttpClientBuilderProvider, baseUrlProvider);
  }

  public static Retrofit provideUserRetrofit(
      ApiModule module,
      Retrofit.Builder retrofitBuilder,
      OkHttpClient.Builder okHttpClientBuilder,
      String baseUrl) {
    // A null Retrofit from the module fails fast with a NullPointerException instead of entering
    // the graph.
    return Preconditions.checkNotNullFromProvides(
        module.provideUserRetrofit(retrofitBuilder, okHttpClientBuilder, baseUrl));
  }
}
