/*
 * Sets the fetcher on a SheZhiPresenter that was constructed elsewhere, the same field step
 * SheZhiPresenter_Factory.get takes after construction; the user interactor is not touched because
 * only the constructor takes it.
 */
package com.melvora.mariner.activity.shezhi;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("ALL")
public final class SheZhiPresenter_MembersInjector implements MembersInjector<SheZhiPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public SheZhiPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<SheZhiPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new SheZhiPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(SheZhiPresenter instance) {
    // Each call looks the provider up again, so injecting twice can replace the fetcher with a
    // different object.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
