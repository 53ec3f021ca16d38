/*
 * Builds a WXEntryPresenter in two steps: the constructor receives the UserInteractor, then the
 * Fetcher field is set through the ApiPresenter injector. get() runs both steps on every call,
 * while newInstance performs only the first.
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
public final class WXEntryPresenter_Factory implements Factory<WXEntryPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public WXEntryPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public WXEntryPresenter get() {
    // The fetcher field is still unset when the constructor runs, so the constructor cannot rely
    // on it.
    WXEntryPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static WXEntryPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new WXEntryPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // This sets no fetcher, so anyone calling it directly must inject the Fetcher afterwards, as
  // get() does.
  public static WXEntryPresenter newInstance(UserInteractor userInteractor) {
    return new WXEntryPresenter(userInteractor);
  }
}
