/*
 * Sets the Fetcher on an FbtbPresenter that already exists, through ApiPresenter_MembersInjector,
 * repeating the post-construction step of FbtbPresenter_Factory.get() without creating an object.
 */
package com.melvora.mariner.activity.fbtb;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class FbtbPresenter_MembersInjector implements MembersInjector<FbtbPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public FbtbPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<FbtbPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new FbtbPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(FbtbPresenter instance) {
    // The provider is read on every call, so repeated injection may replace the fetcher with
    // another instance.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
