/*
 * Injects only the Fetcher into an existing WdPresenter, through ApiPresenter_MembersInjector,
 * pulling it from the stored provider on every injectMembers call. The UserInteractor is not
 * touched here, since WdPresenter_Factory passes it to the constructor.
 */
package com.melvora.mariner.activity.wd;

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
public final class WdPresenter_MembersInjector implements MembersInjector<WdPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public WdPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<WdPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new WdPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(WdPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
