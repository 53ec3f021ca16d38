package com.melvora.mariner.di.module;

import io.reactivex.disposables.CompositeDisposable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CompositeDisposable from ApiModule. The module method runs on every get(), so any
 * sharing depends on scoping applied elsewhere.
 */
@DaggerGenerated
public final class ApiModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ApiModule module;

  public ApiModule_ProvideCompositeDisposableFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static ApiModule_ProvideCompositeDisposableFactory create(ApiModule module) {
    return new ApiModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(ApiModule module) {
    // A null return from provideCompositeDisposable throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCompositeDisposable());
  }
}
