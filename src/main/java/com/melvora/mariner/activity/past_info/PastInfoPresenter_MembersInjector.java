/*
 * Sets the fetcher on an existing PastInfoPresenter, which is the one field the presenter gets
 * outside its constructor. It makes the same ApiPresenter_MembersInjector call as
 * PastInfoPresenter_Factory.
 */
package com.melvora.mariner.activity.past_info;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class PastInfoPresenter_MembersInjector implements MembersInjector<PastInfoPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public PastInfoPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<PastInfoPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new PastInfoPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(PastInfoPresenter instance) {
    // Each call asks the provider again; the user interactor is not set here.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
