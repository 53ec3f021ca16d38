/*
 * Injects the fetcher field into a SeniorityAddPresenter that was built elsewhere, mirroring the
 * second step of the factory's get. The user interactor is not handled here, because it reaches
 * the presenter only as a constructor argument.
 */
package com.melvora.mariner.activity.seniority_add;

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
public final class SeniorityAddPresenter_MembersInjector implements MembersInjector<SeniorityAddPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public SeniorityAddPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<SeniorityAddPresenter> create(
      Provider<Fetcher> fetcherProvider) {
    return new SeniorityAddPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(SeniorityAddPresenter instance) {
    // The fetcher comes from a fresh provider call each time injectMembers runs.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
