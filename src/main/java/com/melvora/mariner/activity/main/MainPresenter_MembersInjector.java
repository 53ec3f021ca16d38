/*
 * Fills the fetcher on a MainPresenter that has already been constructed, which is the same step
 * MainPresenter_Factory.get() performs after construction. The provider is asked for a value on
 * every injectMembers call.
 */
package com.melvora.mariner.activity.main;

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
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public MainPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new MainPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // Only the inherited fetcher is set; the UserInteractor is passed to the constructor and is
    // left unchanged here.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
