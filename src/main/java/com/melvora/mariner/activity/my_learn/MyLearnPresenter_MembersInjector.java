/*
 * Sets the Fetcher on an already constructed MyLearnPresenter by pulling one value from the stored
 * provider on each injectMembers call and handing it to
 * ApiPresenter_MembersInjector.injectFetcher. It touches only the fetcher; the UserInteractor is a
 * constructor argument and is not set here.
 */
package com.melvora.mariner.activity.my_learn;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyLearnPresenter_MembersInjector implements MembersInjector<MyLearnPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public MyLearnPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<MyLearnPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new MyLearnPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(MyLearnPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
