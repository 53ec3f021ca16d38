/*
 * Produces WXPayEntryPresenter objects. get() constructs one with a UserInteractor, then fills its
 * inherited Fetcher field through the API presenter injector, drawing from each provider once per
 * call. newInstance exposes the constructor step alone.
 */
package com.melvora.mariner.wxapi;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WXPayEntryPresenter_Factory implements Factory<WXPayEntryPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public WXPayEntryPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public WXPayEntryPresenter get() {
    WXPayEntryPresenter instance = newInstance(userInteractorProvider.get());
    // This runs after the constructor returns, so the presenter's constructor sees no fetcher yet.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static WXPayEntryPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new WXPayEntryPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static WXPayEntryPresenter newInstance(UserInteractor userInteractor) {
    // The fetcher is left unset here, so whoever calls this directly has to inject it the way
    // get() does.
    return new WXPayEntryPresenter(userInteractor);
  }
}
