package com.melvora.mariner.di.module;

import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the OkHttpClient.Builder from ApiModule. The module method runs on every get(), so any
 * sharing depends on scoping applied elsewhere.
 */
@DaggerGenerated
public final class ApiModule_ProvideOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ApiModule module;

  public ApiModule_ProvideOkHttpBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpBuilder(module);
  }

  public static ApiModule_ProvideOkHttpBuilderFactory create(ApiModule module) {
    return new ApiModule_ProvideOkHttpBuilderFactory(module);
  }

  public static OkHttpClient.Builder provideOkHttpBuilder(ApiModule module) {
    // A null return from provideOkHttpBuilder throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpBuilder());
  }
}
