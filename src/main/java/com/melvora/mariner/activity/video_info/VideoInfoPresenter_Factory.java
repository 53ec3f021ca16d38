/*
 * Creates a ready VideoInfoPresenter. The constructor takes a UserInteractor, after which a
 * Fetcher is injected into a field via ApiPresenter_MembersInjector. create wraps the two
 * providers in a factory, and newInstance builds the presenter without the Fetcher step.
 */
package com.melvora.mariner.activity.video_info;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoInfoPresenter_Factory implements Factory<VideoInfoPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public VideoInfoPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  /**
   * The Fetcher is injected after construction since the field exists only on a built object; each
   * provider yields one value per call.
   */
  @Override
  public VideoInfoPresenter get() {
    VideoInfoPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static VideoInfoPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new VideoInfoPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static VideoInfoPresenter newInstance(UserInteractor userInteractor) {
    return new VideoInfoPresenter(userInteractor);
  }
}
