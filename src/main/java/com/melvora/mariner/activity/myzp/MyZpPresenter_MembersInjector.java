/*
 * Applies only the Fetcher field to an existing MyZpPresenter, the same call the presenter factory
 * makes after construction. The UserInteractor, which only the constructor receives, is outside
 * its reach.
 */
package com.melvora.mariner.activity.myzp;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MyZpPresenter_MembersInjector implements MembersInjector<MyZpPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public MyZpPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<MyZpPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new MyZpPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(MyZpPresenter instance) {
    // The stored provider is consulted on each injection instead of a Fetcher being cached here.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
