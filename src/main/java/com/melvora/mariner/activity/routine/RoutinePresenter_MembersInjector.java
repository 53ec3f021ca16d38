/*
 * Injects only the fetcher field that RoutinePresenter inherits from its API presenter base, for
 * an instance that already exists. RoutinePresenter_Factory performs the same step itself after
 * construction.
 */
package com.melvora.mariner.activity.routine;

import com.melvora.mariner.domain.fetcher.Fetcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class RoutinePresenter_MembersInjector implements MembersInjector<RoutinePresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public RoutinePresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<RoutinePresenter> create(Provider<Fetcher> fetcherProvider) {
    return new RoutinePresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(RoutinePresenter instance) {
    // Delegates to ApiPresenter_MembersInjector, asking the provider for a Fetcher on every call.
    com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
