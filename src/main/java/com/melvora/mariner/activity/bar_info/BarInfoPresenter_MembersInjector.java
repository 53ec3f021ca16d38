/*
 * Writes only the inherited Fetcher into a BarInfoPresenter that already exists, by delegating to
 * the API presenter injector. The UserInteractor given at construction is left as it is.
 */
package com.melvora.mariner.activity.bar_info;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class BarInfoPresenter_MembersInjector implements MembersInjector<BarInfoPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public BarInfoPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<BarInfoPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new BarInfoPresenter_MembersInjector(fetcherProvider);
  }

  /**
   * Calls the provider once per call. No field declared by BarInfoPresenter itself is injected
   * here.
   */
  @Override
  public void injectMembers(BarInfoPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
