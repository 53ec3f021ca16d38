/*
 * Supplies the Fetcher to a WdListPresenter that is already built, through
 * ApiPresenter_MembersInjector, with a fresh provider lookup on each injectMembers call. The
 * UserInteractor is outside its scope, as WdListPresenter_Factory passes it in at construction.
 */
package com.melvora.mariner.activity.wd_list;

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
public final class WdListPresenter_MembersInjector implements MembersInjector<WdListPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public WdListPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<WdListPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new WdListPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(WdListPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
