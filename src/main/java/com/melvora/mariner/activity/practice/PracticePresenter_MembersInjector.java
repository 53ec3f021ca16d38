/*
 * Sets only the Fetcher on an already built PracticePresenter by delegating to the ApiPresenter
 * injector. A new value comes from the provider on every injectMembers call. This is the same step
 * PracticePresenter_Factory.get takes after construction.
 */
package com.melvora.mariner.activity.practice;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class PracticePresenter_MembersInjector implements MembersInjector<PracticePresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public PracticePresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<PracticePresenter> create(Provider<Fetcher> fetcherProvider) {
    return new PracticePresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(PracticePresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
