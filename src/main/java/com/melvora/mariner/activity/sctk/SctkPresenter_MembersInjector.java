/*
 * Sets the Fetcher on an SctkPresenter that has already been constructed, asking the provider once
 * per call. The UserInteractor is left out because it is a constructor argument, supplied by
 * SctkPresenter_Factory.
 */
package com.melvora.mariner.activity.sctk;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class SctkPresenter_MembersInjector implements MembersInjector<SctkPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public SctkPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<SctkPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new SctkPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(SctkPresenter instance) {
    // This delegates to the same setter that SctkPresenter_Factory calls, keeping the two paths
    // consistent.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
