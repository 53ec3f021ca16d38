/*
 * Produces a wired EnglishVipPresenter in two steps: get() passes a UserInteractor to the
 * constructor, then assigns the fetcher member through ApiPresenter_MembersInjector. The
 * constructor therefore runs before the fetcher is set, so nothing it calls can find that member
 * already assigned by this factory.
 */
package com.melvora.mariner.activity.open_english_vip;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EnglishVipPresenter_Factory implements Factory<EnglishVipPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public EnglishVipPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public EnglishVipPresenter get() {
    EnglishVipPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static EnglishVipPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new EnglishVipPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Builds the presenter from a UserInteractor alone. This method does not set the fetcher; get()
   * does that afterwards.
   */
  public static EnglishVipPresenter newInstance(UserInteractor userInteractor) {
    return new EnglishVipPresenter(userInteractor);
  }
}
