/*
 * Sets the Fetcher on an AboutAppPresenter that already exists, using the ApiPresenter base-class
 * setter.
 */
package com.melvora.mariner.activity.aboutapp;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AboutAppPresenter_MembersInjector implements MembersInjector<AboutAppPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public AboutAppPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<AboutAppPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new AboutAppPresenter_MembersInjector(fetcherProvider);
  }

  /**
   * Only the inherited Fetcher field is injected and the constructor-supplied UserInteractor is
   * left as it is. A new Fetcher is requested from the provider on each call.
   */
  @Override
  public void injectMembers(AboutAppPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
