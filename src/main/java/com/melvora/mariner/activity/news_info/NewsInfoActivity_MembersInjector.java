/*
 * Fills three fields of a NewsInfoActivity. Two come from the BaseActivity layer, a Navigator and
 * a LayoutInflater, and one is the activity's own NewsInfoPresenter. The providers are stored at
 * construction. Each injectMembers call reads every provider once and writes the inherited fields
 * before the subclass field.
 */
package com.melvora.mariner.activity.news_info;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsInfoActivity_MembersInjector implements MembersInjector<NewsInfoActivity> {
  private final Provider<Navigator> navigatorProvider;

  /**
   * Feeds the inflater field that BaseActivity_MembersInjector writes; the activity itself
   * declares no inflater here.
   */
  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<NewsInfoPresenter> newsInfoPresenterProvider;

  public NewsInfoActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<NewsInfoPresenter> newsInfoPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.newsInfoPresenterProvider = newsInfoPresenterProvider;
  }

  public static MembersInjector<NewsInfoActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<NewsInfoPresenter> newsInfoPresenterProvider) {
    return new NewsInfoActivity_MembersInjector(navigatorProvider, inflaterProvider, newsInfoPresenterProvider);
  }

  @Override
  public void injectMembers(NewsInfoActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectNewsInfoPresenter(instance, newsInfoPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.news_info.NewsInfoActivity.newsInfoPresenter")
  public static void injectNewsInfoPresenter(NewsInfoActivity instance,
      NewsInfoPresenter newsInfoPresenter) {
    instance.newsInfoPresenter = newsInfoPresenter;
  }
}
