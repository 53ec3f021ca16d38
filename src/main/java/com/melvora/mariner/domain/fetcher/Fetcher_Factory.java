/*
 * Creates Fetcher objects for Dagger, giving each one the CompositeDisposable that
 * disposableProvider returns at the moment get() is called.
 */
package com.melvora.mariner.domain.fetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
public final class Fetcher_Factory implements Factory<Fetcher> {
  private final Provider<CompositeDisposable> disposableProvider;

  public Fetcher_Factory(Provider<CompositeDisposable> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  @Override
  public Fetcher get() {
    // Whether Fetchers share one CompositeDisposable depends on what the provider returns; this
    // factory asks for one on every call and keeps none itself.
    return newInstance(disposableProvider.get());
  }

  public static Fetcher_Factory create(Provider<CompositeDisposable> disposableProvider) {
    return new Fetcher_Factory(disposableProvider);
  }

  public static Fetcher newInstance(CompositeDisposable disposable) {
    return new Fetcher(disposable);
  }
}
