/*
 * Builds a MyResumePresenter through its no-argument constructor, then sets its Fetcher through
 * ApiPresenter_MembersInjector, so the fetcher is the only dependency this factory supplies. Each
 * get returns a new presenter with a Fetcher freshly drawn from the provider.
 */
package com.melvora.mariner.activity.my_resume;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyResumePresenter_Factory implements Factory<MyResumePresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public MyResumePresenter_Factory(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public MyResumePresenter get() {
    // The fetcher is written after construction, so it is not yet set while the constructor runs.
    MyResumePresenter instance = newInstance();
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static MyResumePresenter_Factory create(Provider<Fetcher> fetcherProvider) {
    return new MyResumePresenter_Factory(fetcherProvider);
  }

  // Performs no injection; a presenter obtained only this way has no fetcher set by this class.
  public static MyResumePresenter newInstance() {
    return new MyResumePresenter();
  }
}
