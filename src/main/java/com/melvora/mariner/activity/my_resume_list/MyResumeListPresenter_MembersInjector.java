/*
 * Sets the Fetcher on a MyResumeListPresenter that already exists, the same single step the
 * presenter factory performs after construction. It supplies no UserInteractor, which only the
 * constructor receives.
 */
package com.melvora.mariner.activity.my_resume_list;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MyResumeListPresenter_MembersInjector implements MembersInjector<MyResumeListPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public MyResumeListPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<MyResumeListPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new MyResumeListPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(MyResumeListPresenter instance) {
    // The provider is called anew on each injection, and whether the same Fetcher comes back
    // depends on that provider.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
