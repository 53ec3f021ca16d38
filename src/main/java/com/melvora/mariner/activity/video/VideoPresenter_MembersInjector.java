/*
 * Sets only the Fetcher field on a VideoPresenter built elsewhere, through
 * ApiPresenter_MembersInjector. The UserInteractor, which the presenter takes through its
 * constructor, is not touched here.
 */
package com.melvora.mariner.activity.video;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoPresenter_MembersInjector implements MembersInjector<VideoPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public VideoPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<VideoPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new VideoPresenter_MembersInjector(fetcherProvider);
  }

  /**
   * Asks the provider for one Fetcher each time it is called.
   */
  @Override
  public void injectMembers(VideoPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
