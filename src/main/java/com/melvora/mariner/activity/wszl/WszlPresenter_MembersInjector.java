/*
 * Sets the Fetcher on a WszlPresenter that already exists, the same step
 * WszlPresenter_Factory.get() performs after construction.
 */
package com.melvora.mariner.activity.wszl;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WszlPresenter_MembersInjector implements MembersInjector<WszlPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public WszlPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<WszlPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new WszlPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(WszlPresenter instance) {
    // Delegates to the base API presenter's injector, so the field it fills belongs to that base
    // class. The provider is asked for a value on every call.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
