/*
 * Sets only the Fetcher field that WXEntryPresenter inherits from the API presenter base, for
 * presenters constructed elsewhere. The UserInteractor passed to the constructor is left
 * untouched.
 */
package com.melvora.mariner.wxapi;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WXEntryPresenter_MembersInjector implements MembersInjector<WXEntryPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public WXEntryPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<WXEntryPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new WXEntryPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(WXEntryPresenter instance) {
    // Each call asks the provider once, and injecting the same presenter again overwrites the
    // fetcher set before.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
