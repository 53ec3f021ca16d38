/*
 * Builds ZtksInfoPresenter instances for Dagger in two steps. The user interactor is passed to the
 * constructor, then the fetcher is set as a field through ApiPresenter_MembersInjector before the
 * presenter is returned. Providers are held instead of values, so every get() builds a new
 * presenter and asks both providers again.
 */
package com.melvora.mariner.activity.ztks_info;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ZtksInfoPresenter_Factory implements Factory<ZtksInfoPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public ZtksInfoPresenter_Factory(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public ZtksInfoPresenter get() {
    ZtksInfoPresenter instance = newInstance(userInteractorProvider.get());
    // Field injection can only follow construction, so the fetcher is not yet set while the
    // presenter's constructor runs.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static ZtksInfoPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new ZtksInfoPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static ZtksInfoPresenter newInstance(UserInteractor userInteractor) {
    return new ZtksInfoPresenter(userInteractor);
  }
}
