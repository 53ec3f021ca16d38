/*
 * Fills the fetcher field of an ApiPresenter after it is constructed: create wraps a Fetcher
 * provider, injectMembers pulls one Fetcher from it and passes it to the static injectFetcher,
 * which assigns the field directly.
 */
package com.melvora.mariner.presentation.base_mvp.api;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.base.BaseContract;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ApiPresenter_MembersInjector<VIEW extends BaseContract.View> implements MembersInjector<ApiPresenter<VIEW>> {
  private final Provider<Fetcher> fetcherProvider;

  public ApiPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static <VIEW extends BaseContract.View> MembersInjector<ApiPresenter<VIEW>> create(Provider<Fetcher> fetcherProvider) {
    return new ApiPresenter_MembersInjector<VIEW>(fetcherProvider);
  }

  @Override
  public void injectMembers(ApiPresenter<VIEW> instance) {
    // Provider.get() is called on every injection, so whether presenters share one Fetcher depends
    // on the provider's scope.
    injectFetcher(instance, fetcherProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.presentation.base_mvp.api.ApiPresenter.fetcher")
  public static <VIEW extends BaseContract.View> void injectFetcher(ApiPresenter<VIEW> instance, Fetcher fetcher) {
    // A direct field write, so ApiPresenter.fetcher must stay visible to this package.
    instance.fetcher = fetcher;
  }
}
