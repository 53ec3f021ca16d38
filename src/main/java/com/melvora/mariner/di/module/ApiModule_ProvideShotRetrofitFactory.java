/*
 * Builds the Retrofit used for shot requests. get() pulls a Retrofit.Builder, an
 * OkHttpClient.Builder, a TokenInterceptor and a base URL string from four providers and passes
 * them to ApiModule.provideShotRetrofit. Compared with the user Retrofit factory in this package,
 * the one extra input is the interceptor. The static create mirrors the constructor, and
 * provideShotRetrofit can be called directly with already resolved values.
 */
package com.melvora.mariner.di.module;

import com.melvora.mariner.data.network.TokenInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ApiModule_ProvideShotRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<TokenInterceptor> interceptorProvider;

  private final Provider<String> baseUrlProvider;

  public ApiModule_ProvideShotRetrofitFactory(
      ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<TokenInterceptor> interceptorProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.interceptorProvider = interceptorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so on each call the providers are queried in the
    // order Retrofit builder, client builder, interceptor, base URL, and no result is kept between
    // calls.
    return provideShotRetrofit(
        module,
        retrofitBuilderProvider.get(),
        okHttpClientBuilderProvider.get(),
        interceptorProvider.get(),
        baseUrlProvider.get());
  }

  public static ApiModule_ProvideShotRetrofitFactory create(
      ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<TokenInterceptor> interceptorProvider,
      Provider<String> baseUrlProvider) {
    return new ApiModule_ProvideShotRetrofitFactory(
        module,
        retrofitBuilderProvider,
        okHttpClientBuilderProvider,
        interceptorProvider,
        baseUrlProvider);
  }

  public static Retrofit provideShotRetrofit(
      ApiModule module,
      Retrofit.Builder retrofitBuilder,
      OkHttpClient.Builder okHttpClientBuilder,
      TokenInterceptor interceptor,
      String baseUrl) {
    // If the module method returns null, a NullPointerException is thrown here rather than later
    // where the Retrofit is used.
    return Preconditions.checkNotNullFromProvides(
        module.provideShotRetrofit(retrofitBuilder, okHttpClientBuilder, interceptor, baseUrl));
  }
}
