package com.melvora.mariner.di.module;

import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Retrofit.Builder from ApiModule. The module method runs on every get(), so any
 * sharing depends on scoping applied elsewhere.
 */
@DaggerGenerated
public final class ApiModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ApiModule module;

  public ApiModule_ProvideRetrofitBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module);
  }

  public static ApiModule_ProvideRetrofitBuilderFactory create(ApiModule module) {
    return new ApiModule_ProvideRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder provideRetrofitBuilder(ApiModule module) {
    // A null return from provideRetrofitBuilder throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitBuilder());
  }
}
