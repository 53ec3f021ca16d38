/*
 * Creates ShotPresenter objects. get passes a newly requested ShotListInteractor to the
 * constructor, then writes the fetcher through the api presenter's injector, and it returns a new
 * presenter on every call. The static create wraps the providers, while newInstance does
 * construction only.
 */
package com.melvora.mariner.activity.shot;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.ShotListInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("ALL")
public final class ShotPresenter_Factory implements Factory<ShotPresenter> {
  private final Provider<ShotListInteractor> shotListInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public ShotPresenter_Factory(Provider<ShotListInteractor> shotListInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.shotListInteractorProvider = shotListInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public ShotPresenter get() {
    // Construction comes before the fetcher write, so the fetcher is still unset while the
    // ShotPresenter constructor runs.
    ShotPresenter instance = newInstance(shotListInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static ShotPresenter_Factory create(
      Provider<ShotListInteractor> shotListInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new ShotPresenter_Factory(shotListInteractorProvider, fetcherProvider);
  }

  public static ShotPresenter newInstance(ShotListInteractor shotListInteractor) {
    return new ShotPresenter(shotListInteractor);
  }
}
