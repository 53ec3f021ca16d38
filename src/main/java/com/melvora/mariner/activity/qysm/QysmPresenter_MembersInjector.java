/*
 * Supplies only the Fetcher field to an already built QysmPresenter. The UserInteractor is not set
 * here because the constructor receives it, as QysmPresenter_Factory shows.
 */
package com.melvora.mariner.activity.qysm;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class QysmPresenter_MembersInjector implements MembersInjector<QysmPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public QysmPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<QysmPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new QysmPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(QysmPresenter instance) {
    // The provider is consulted on every call, and whether it returns a new Fetcher depends on its
    // binding.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
