/*
 * Sets only the Fetcher on an already built ProblemPresenter by reusing the ApiPresenter injector.
 * Each injectMembers call takes a new value from the provider. This matches the step
 * ProblemPresenter_Factory.get performs after construction.
 */
package com.melvora.mariner.activity.problem;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ProblemPresenter_MembersInjector implements MembersInjector<ProblemPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public ProblemPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<ProblemPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new ProblemPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(ProblemPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
