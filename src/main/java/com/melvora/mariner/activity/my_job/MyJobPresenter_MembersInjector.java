/*
 * Sets the fetcher field on a MyJobPresenter that already exists. This is the field step that
 * MyJobPresenter_Factory performs after construction, exposed for instances created elsewhere.
 */
package com.melvora.mariner.activity.my_job;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MyJobPresenter_MembersInjector implements MembersInjector<MyJobPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public MyJobPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<MyJobPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new MyJobPresenter_MembersInjector(fetcherProvider);
  }

  /**
   * Takes a new value from the Fetcher provider on every call and hands it to the ApiPresenter
   * injector's setter.
   */
  @Override
  public void injectMembers(MyJobPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
