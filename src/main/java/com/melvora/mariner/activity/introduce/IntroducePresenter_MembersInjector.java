/*
 * Sets only the Fetcher on an IntroducePresenter that already exists, the same step
 * IntroducePresenter_Factory.get() takes after construction. The UserInteractor is not injected
 * here because the presenter receives it through its constructor.
 */
package com.melvora.mariner.activity.introduce;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class IntroducePresenter_MembersInjector implements MembersInjector<IntroducePresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public IntroducePresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<IntroducePresenter> create(Provider<Fetcher> fetcherProvider) {
    return new IntroducePresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(IntroducePresenter instance) {
    // The fetcher field is declared on ApiPresenter, so the ApiPresenter injector sets it.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
