/*
 * Sets the Fetcher on a SadTextPresenter that already exists, asking the provider once per call.
 * The UserInteractor is not handled here because it reaches the presenter through its constructor,
 * as SadTextPresenter_Factory shows.
 */
package com.melvora.mariner.activity.sad_text;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class SadTextPresenter_MembersInjector implements MembersInjector<SadTextPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public SadTextPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<SadTextPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new SadTextPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(SadTextPresenter instance) {
    // This is the same setter the factory uses, so both paths assign the Fetcher identically.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
