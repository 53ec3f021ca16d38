/*
 * Sets only the fetcher field on an ApplyInfoPresenter that already exists, delegating to the API
 * presenter's static injector. The user interactor is left unchanged, because it is supplied at
 * construction.
 */
package com.melvora.mariner.activity.apply_info;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplyInfoPresenter_MembersInjector implements MembersInjector<ApplyInfoPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public ApplyInfoPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<ApplyInfoPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new ApplyInfoPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(ApplyInfoPresenter instance) {
    // Each call fetches a value from the provider again, so injecting the same presenter twice
    // replaces its fetcher with the newer result of get.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
