/*
 * Supplies the fetcher to a ShotPresenter built elsewhere, mirroring the second step of
 * ShotPresenter_Factory.get; the shot list interactor is left alone since it is only a constructor
 * argument.
 */
package com.melvora.mariner.activity.shot;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("ALL")
public final class ShotPresenter_MembersInjector implements MembersInjector<ShotPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public ShotPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<ShotPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new ShotPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(ShotPresenter instance) {
    // The provider is queried on every call, and its result is stored without a null check.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
