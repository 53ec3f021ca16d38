/*
 * Sets the Fetcher on a SelectCyPresenter that already exists, asking the provider once per call.
 * The UserInteractor is not touched here because it reaches the presenter through its constructor,
 * as SelectCyPresenter_Factory shows.
 */
package com.melvora.mariner.activity.select_cy;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class SelectCyPresenter_MembersInjector implements MembersInjector<SelectCyPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public SelectCyPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<SelectCyPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new SelectCyPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(SelectCyPresenter instance) {
    // This is the same setter the factory uses, so both paths assign the Fetcher in the same way.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
