/*
 * Sets the fetcher on a MyDbPresenter that already exists. This is the same field step that
 * MyDbPresenter_Factory runs after construction, for instances built some other way.
 */
package com.melvora.mariner.activity.my_db;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MyDbPresenter_MembersInjector implements MembersInjector<MyDbPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public MyDbPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<MyDbPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new MyDbPresenter_MembersInjector(fetcherProvider);
  }

  /**
   * Calls get() on every injection, so the presenter receives whatever the Fetcher binding
   * supplies at that moment.
   */
  @Override
  public void injectMembers(MyDbPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
