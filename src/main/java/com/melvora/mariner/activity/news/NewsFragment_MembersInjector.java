/*
 * Fills the injected fields of a NewsFragment from two providers: a Navigator whose field belongs
 * to the BaseFragment layer, and the fragment's own NewsPresenter. The constructor or create
 * stores the providers. Each injectMembers call then reads both providers once and writes the
 * inherited field before the subclass field.
 */
package com.melvora.mariner.activity.news;

import com.melvora.mariner.presentation.base_mvp.base.BaseFragment_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  /**
   * Supplies the value for the navigator field that BaseFragment_MembersInjector writes, not a
   * field declared on NewsFragment.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<NewsPresenter> newsPresenterProvider;

  public NewsFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<NewsPresenter> newsPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.newsPresenterProvider = newsPresenterProvider;
  }

  public static MembersInjector<NewsFragment> create(Provider<Navigator> navigatorProvider,
      Provider<NewsPresenter> newsPresenterProvider) {
    return new NewsFragment_MembersInjector(navigatorProvider, newsPresenterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // The inherited field is set first, so once injectMembers returns, both the base and the
    // subclass field hold values from this call.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectNewsPresenter(instance, newsPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.news.NewsFragment.newsPresenter")
  public static void injectNewsPresenter(NewsFragment instance, NewsPresenter newsPresenter) {
    instance.newsPresenter = newsPresenter;
  }
}
