/*
 * Supplies the Fetcher field of a VideoInfoPresenter that was created elsewhere, handing the write
 * to ApiPresenter_MembersInjector. The UserInteractor reaches the presenter through its
 * constructor instead, so it is not set here.
 */
package com.melvora.mariner.activity.video_info;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoInfoPresenter_MembersInjector implements MembersInjector<VideoInfoPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public VideoInfoPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<VideoInfoPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new VideoInfoPresenter_MembersInjector(fetcherProvider);
  }

  /**
   * Requests a single Fetcher from the provider on each call.
   */
  @Override
  public void injectMembers(VideoInfoPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
