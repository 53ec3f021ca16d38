/*
 * Writes only the inherited Fetcher into a DatumPresenter that already exists, by delegating to
 * the API presenter injector. The UserInteractor given at construction is not changed.
 */
package com.melvora.mariner.activity.datum;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DatumPresenter_MembersInjector implements MembersInjector<DatumPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public DatumPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<DatumPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new DatumPresenter_MembersInjector(fetcherProvider);
  }

  /**
   * Calls the provider once per call. No field that DatumPresenter declares itself is injected
   * here.
   */
  @Override
  public void injectMembers(DatumPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
