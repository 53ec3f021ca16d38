/*
 * Sets the Fetcher field on a StorePresenter that already exists, using the same ApiPresenter
 * injector that StorePresenter_Factory calls after construction. The UserInteractor is not touched
 * here because it is only passed through the constructor.
 */
package com.melvora.mariner.activity.store;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorePresenter_MembersInjector implements MembersInjector<StorePresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public StorePresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<StorePresenter> create(Provider<Fetcher> fetcherProvider) {
    return new StorePresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(StorePresenter instance) {
    // One provider lookup per call; this object keeps no value between injections.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
