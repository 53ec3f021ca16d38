/*
 * Writes the fetcher into an existing SelectZjPresenter, the same field step that the factory's
 * get performs after construction. The user interactor is not touched here because it arrives only
 * through the constructor.
 */
package com.melvora.mariner.activity.select_zj;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectZjPresenter_MembersInjector implements MembersInjector<SelectZjPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public SelectZjPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<SelectZjPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new SelectZjPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(SelectZjPresenter instance) {
    // The provider is read on every call rather than once when this injector is created.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
