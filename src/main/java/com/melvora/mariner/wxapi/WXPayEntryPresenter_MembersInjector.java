/*
 * Injects just the inherited Fetcher field into a WXPayEntryPresenter built elsewhere, handing the
 * write to the API presenter base injector. The UserInteractor supplied to the constructor is not
 * touched.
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
public final class WXPayEntryPresenter_MembersInjector implements MembersInjector<WXPayEntryPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public WXPayEntryPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<WXPayEntryPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new WXPayEntryPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(WXPayEntryPresenter instance) {
    // The provider is consulted once per call, and injecting the same presenter twice replaces the
    // earlier fetcher.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
