/*
 * Supplies only the Fetcher field to a PublishPresenter that already exists. The UserInteractor is
 * not set here because it arrives through the constructor, as PublishPresenter_Factory shows.
 */
package com.melvora.mariner.activity.publish;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class PublishPresenter_MembersInjector implements MembersInjector<PublishPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public PublishPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<PublishPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new PublishPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(PublishPresenter instance) {
    // Each call asks the provider again, and whether that yields a new Fetcher depends on how it
    // is bound.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
