/*
 * Sets the fetcher field on a DbxxPresenter that already exists by delegating to
 * ApiPresenter_MembersInjector. No UserInteractor is handled here because it is a constructor
 * argument, supplied only when DbxxPresenter_Factory builds the presenter.
 */
package com.melvora.mariner.activity.dbxx;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DbxxPresenter_MembersInjector implements MembersInjector<DbxxPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public DbxxPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<DbxxPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new DbxxPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(DbxxPresenter instance) {
    // Asks the provider once for each instance injected.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
