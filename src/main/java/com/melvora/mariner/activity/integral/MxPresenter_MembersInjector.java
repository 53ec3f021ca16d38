/*
 * Sets only the Fetcher on an MxPresenter that already exists, doing the same field step
 * MxPresenter_Factory.get() performs after construction. The UserInteractor is left alone because
 * it arrives as a constructor argument, not as a field.
 */
package com.melvora.mariner.activity.integral;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MxPresenter_MembersInjector implements MembersInjector<MxPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public MxPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<MxPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new MxPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(MxPresenter instance) {
    // The fetcher field belongs to ApiPresenter, so the ApiPresenter injector sets it.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
