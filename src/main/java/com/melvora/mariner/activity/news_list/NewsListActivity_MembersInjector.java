/*
 * Fills three fields of a NewsListActivity. The Navigator and LayoutInflater fields are owned by
 * the BaseActivity layer, and the NewsListPresenter field is declared by the activity itself.
 * injectMembers pulls one value from each stored provider per call and sets the inherited fields
 * before the activity's own field.
 */
package com.melvora.mariner.activity.news_list;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsListActivity_MembersInjector implements MembersInjector<NewsListActivity> {
  private final Provider<Navigator> navigatorProvider;

  /**
   * Supplies the inflater field written by BaseActivity_MembersInjector rather than a field of
   * NewsListActivity.
   */
  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<NewsListPresenter> newsListPresenterProvider;

  public NewsListActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<NewsListPresenter> newsListPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.newsListPresenterProvider = newsListPresenterProvider;
  }

  public static MembersInjector<NewsListActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<NewsListPresenter> newsListPresenterProvider) {
    return new NewsListActivity_MembersInjector(navigatorProvider, inflaterProvider, newsListPresenterProvider);
  }

  @Override
  public void injectMembers(NewsListActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectNewsListPresenter(instance, newsListPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.news_list.NewsListActivity.newsListPresenter")
  public static void injectNewsListPresenter(NewsListActivity instance,
      NewsListPresenter newsListPresenter) {
    instance.newsListPresenter = newsListPresenter;
  }
}
