/*
 * Builds ShotDetailPresenter objects. get asks the comment and like interactor providers for one
 * value each and passes both to the constructor in that order. It then writes the fetcher through
 * the api presenter's injector. Every get call yields a new presenter, while create only stores
 * the three providers.
 */
package com.melvora.mariner.activity.shot_detail;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.CommentInteractor;
import com.melvora.mariner.domain.interactor.ShotLikeInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("ALL")
public final class ShotDetailPresenter_Factory implements Factory<ShotDetailPresenter> {
  private final Provider<CommentInteractor> commentInteractorProvider;

  private final Provider<ShotLikeInteractor> shotLikeInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public ShotDetailPresenter_Factory(Provider<CommentInteractor> commentInteractorProvider,
      Provider<ShotLikeInteractor> shotLikeInteractorProvider, Provider<Fetcher> fetcherProvider) {
    this.commentInteractorProvider = commentInteractorProvider;
    this.shotLikeInteractorProvider = shotLikeInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public ShotDetailPresenter get() {
    // Arguments are evaluated left to right, so the comment interactor is requested before the
    // like interactor; the fetcher arrives only after the constructor returns.
    ShotDetailPresenter instance = newInstance(commentInteractorProvider.get(), shotLikeInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static ShotDetailPresenter_Factory create(
      Provider<CommentInteractor> commentInteractorProvider,
      Provider<ShotLikeInteractor> shotLikeInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new ShotDetailPresenter_Factory(commentInteractorProvider, shotLikeInteractorProvider, fetcherProvider);
  }

  /**
   * Construction only: a presenter from here has no fetcher until
   * ShotDetailPresenter_MembersInjector or a direct injectFetcher call sets it.
   */
  public static ShotDetailPresenter newInstance(CommentInteractor commentInteractor,
      ShotLikeInteractor shotLikeInteractor) {
    return new ShotDetailPresenter(commentInteractor, shotLikeInteractor);
  }
}
