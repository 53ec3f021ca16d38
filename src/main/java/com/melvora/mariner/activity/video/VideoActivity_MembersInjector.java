/*
 * Fills the injected fields of a VideoActivity that already exists. A Navigator and a
 * LayoutInflater go through BaseActivity_MembersInjector's helpers, and the VideoPresenter is
 * written by this class's own static helper. Each provider is asked for one value per
 * injectMembers call, so whether objects are fresh or shared depends on how each provider is
 * bound.
 */
package com.melvora.mariner.activity.video;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<VideoPresenter> videoPresenterProvider;

  public VideoActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<VideoPresenter> videoPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.videoPresenterProvider = videoPresenterProvider;
  }

  public static MembersInjector<VideoActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<VideoPresenter> videoPresenterProvider) {
    return new VideoActivity_MembersInjector(navigatorProvider, inflaterProvider, videoPresenterProvider);
  }

  /**
   * Base-activity fields are set before the screen's own presenter field.
   */
  @Override
  public void injectMembers(VideoActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectVideoPresenter(instance, videoPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so videoPresenter in VideoActivity must stay non-private; the
   * annotation names that field.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.video.VideoActivity.videoPresenter")
  public static void injectVideoPresenter(VideoActivity instance, VideoPresenter videoPresenter) {
    instance.videoPresenter = videoPresenter;
  }
}
