/*
 * Fills the injected fields of an existing PostBarFragment from two providers. The navigator is
 * set through the base fragment injector, and the presenter is written straight into the
 * fragment's postBarPresenter field. Dagger gets an instance from create and calls injectMembers
 * on a fragment that already exists. Each call asks both providers again, so whether fragments
 * share a presenter depends on each provider's scope.
 */
package com.melvora.mariner.activity.postbar;

import com.melvora.mariner.presentation.base_mvp.base.BaseFragment_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PostBarFragment_MembersInjector implements MembersInjector<PostBarFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PostBarPresenter> postBarPresenterProvider;

  public PostBarFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<PostBarPresenter> postBarPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.postBarPresenterProvider = postBarPresenterProvider;
  }

  public static MembersInjector<PostBarFragment> create(Provider<Navigator> navigatorProvider,
      Provider<PostBarPresenter> postBarPresenterProvider) {
    return new PostBarFragment_MembersInjector(navigatorProvider, postBarPresenterProvider);
  }

  @Override
  public void injectMembers(PostBarFragment instance) {
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The base-class navigator is set first, then the fragment's own presenter field.
    injectPostBarPresenter(instance, postBarPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.postbar.PostBarFragment.postBarPresenter")
  public static void injectPostBarPresenter(PostBarFragment instance,
      PostBarPresenter postBarPresenter) {
    // This is a plain field assignment, so postBarPresenter cannot be private. The annotation
    // names the field this method writes.
    instance.postBarPresenter = postBarPresenter;
  }
}
