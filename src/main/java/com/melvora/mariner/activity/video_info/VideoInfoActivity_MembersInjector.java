/*
 * Populates the injected fields of an existing VideoInfoActivity in a fixed order. The Navigator
 * and LayoutInflater are set through BaseActivity_MembersInjector's helpers, then the
 * VideoInfoPresenter is set by injectVideoInfoPresenter. The three providers are stored at
 * construction, and each is asked for one value on every injectMembers call, so repeated injection
 * may hand over new or shared objects depending on the providers' bindings.
 */
package com.melvora.mariner.activity.video_info;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoInfoActivity_MembersInjector implements MembersInjector<VideoInfoActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<VideoInfoPresenter> videoInfoPresenterProvider;

  public VideoInfoActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<VideoInfoPresenter> videoInfoPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.videoInfoPresenterProvider = videoInfoPresenterProvider;
  }

  public static MembersInjector<VideoInfoActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<VideoInfoPresenter> videoInfoPresenterProvider) {
    return new VideoInfoActivity_MembersInjector(navigatorProvider, inflaterProvider, videoInfoPresenterProvider);
  }

  /**
   * Shared base-activity fields come first, the screen-specific presenter last.
   */
  @Override
  public void injectMembers(VideoInfoActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectVideoInfoPresenter(instance, videoInfoPresenterProvider.get());
  }

  /**
   * Direct assignment means videoInfoPresenter in VideoInfoActivity must stay visible to this
   * package; the annotation records which field is targeted.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.video_info.VideoInfoActivity.videoInfoPresenter")
  public static void injectVideoInfoPresenter(VideoInfoActivity instance,
      VideoInfoPresenter videoInfoPresenter) {
    instance.videoInfoPresenter = videoInfoPresenter;
  }
}
