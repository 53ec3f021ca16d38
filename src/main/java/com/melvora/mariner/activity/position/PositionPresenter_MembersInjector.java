/*
 * Sets the Fetcher on a PositionPresenter that already exists, with the same
 * ApiPresenter_MembersInjector step the factory runs after construction, so presenters from either
 * path are wired the same way.
 */
package com.melvora.mariner.activity.position;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class PositionPresenter_MembersInjector implements MembersInjector<PositionPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public PositionPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<PositionPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new PositionPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(PositionPresenter instance) {
    // fetcherProvider.get() is called once per injected presenter.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
