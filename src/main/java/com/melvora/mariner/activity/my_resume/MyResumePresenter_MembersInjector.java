/*
 * Sets the Fetcher on a MyResumePresenter that already exists, pulling one value from the stored
 * provider per injectMembers call and passing it to ApiPresenter_MembersInjector.injectFetcher.
 * Because MyResumePresenter's factory uses a no-argument constructor, the fetcher is the only
 * dependency supplied by either class.
 */
package com.melvora.mariner.activity.my_resume;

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
public final class MyResumePresenter_MembersInjector implements MembersInjector<MyResumePresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public MyResumePresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<MyResumePresenter> create(Provider<Fetcher> fetcherProvider) {
    return new MyResumePresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(MyResumePresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
