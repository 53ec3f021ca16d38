/*
 * Injects the Fetcher into an InformationPresenter that already exists, using the same
 * ApiPresenter_MembersInjector step that InformationPresenter_Factory.get applies after
 * construction. It neither creates the presenter nor supplies a UserInteractor.
 */
package com.melvora.mariner.activity.information;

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
public final class InformationPresenter_MembersInjector implements MembersInjector<InformationPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public InformationPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<InformationPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new InformationPresenter_MembersInjector(fetcherProvider);
  }

  // Reads the provider anew on each call, so calling this twice replaces the presenter's fetcher
  // with the provider's latest value.
  @Override
  public void injectMembers(InformationPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
