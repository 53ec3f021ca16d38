/*
 * Sets the fetcher field on a DbInfoPresenter that already exists. This mirrors the second step of
 * DbInfoPresenter_Factory.get() for presenters that were not built by that factory.
 */
package com.melvora.mariner.activity.my_db.info;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DbInfoPresenter_MembersInjector implements MembersInjector<DbInfoPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public DbInfoPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<DbInfoPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new DbInfoPresenter_MembersInjector(fetcherProvider);
  }

  /**
   * Uses the ApiPresenter injector's static setter, and takes a new value from the provider on
   * each call.
   */
  @Override
  public void injectMembers(DbInfoPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
