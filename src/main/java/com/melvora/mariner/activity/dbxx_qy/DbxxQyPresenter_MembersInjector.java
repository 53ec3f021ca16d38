/*
 * Sets only the fetcher field of an existing DbxxQyPresenter, using ApiPresenter_MembersInjector.
 * The UserInteractor is not handled here because DbxxQyPresenter_Factory supplies it through the
 * constructor when it builds the presenter.
 */
package com.melvora.mariner.activity.dbxx_qy;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DbxxQyPresenter_MembersInjector implements MembersInjector<DbxxQyPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public DbxxQyPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<DbxxQyPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new DbxxQyPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(DbxxQyPresenter instance) {
    // Draws a Fetcher from the provider once for each injection.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
