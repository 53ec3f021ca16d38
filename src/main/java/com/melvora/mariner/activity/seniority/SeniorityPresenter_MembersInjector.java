/*
 * Sets only the fetcher field on a SeniorityPresenter that already exists, repeating the field
 * step the factory applies after construction. The user interactor is absent because the presenter
 * receives it solely through its constructor.
 */
package com.melvora.mariner.activity.seniority;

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
public final class SeniorityPresenter_MembersInjector implements MembersInjector<SeniorityPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public SeniorityPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<SeniorityPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new SeniorityPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(SeniorityPresenter instance) {
    // The fetcher provider is queried anew on each injectMembers call.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
