/*
 * Builds a VideoPresenter in two steps: the constructor receives a UserInteractor, then a Fetcher
 * is placed into a field through ApiPresenter_MembersInjector. get() runs both steps so its result
 * is complete, while newInstance runs only the first.
 */
package com.melvora.mariner.activity.video;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public VideoPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  /**
   * Constructs before injecting the Fetcher, because the field can only be set on an existing
   * object; each provider is queried once per call.
   */
  @Override
  public VideoPresenter get() {
    VideoPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static VideoPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new VideoPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static VideoPresenter newInstance(UserInteractor userInteractor) {
    return new VideoPresenter(userInteractor);
  }
}
