/*
 * Writes the fetcher into an existing ShotDetailPresenter, the same field step
 * ShotDetailPresenter_Factory.get takes after construction; the comment and like interactors are
 * left alone because they are only constructor arguments.
 */
package com.melvora.mariner.activity.shot_detail;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("ALL")
public final class ShotDetailPresenter_MembersInjector implements MembersInjector<ShotDetailPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public ShotDetailPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<ShotDetailPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new ShotDetailPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(ShotDetailPresenter instance) {
    // Repeated calls query the provider again and overwrite the field with whatever it returns.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
