/*
 * Injects a UserLikesFragment for Dagger. It holds providers for a Navigator and a
 * UserLikePresenter, and each injectMembers call takes one value from each provider. The Navigator
 * is set through the base-fragment injector first, then the presenter through the static helper.
 * The helper can also be called directly to set only the presenter field.
 */
package com.melvora.mariner.activity.user_likes;

import com.melvora.mariner.presentation.base_mvp.base.BaseFragment_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class UserLikesFragment_MembersInjector implements MembersInjector<UserLikesFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserLikePresenter> userLikePresenterProvider;

  public UserLikesFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<UserLikePresenter> userLikePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userLikePresenterProvider = userLikePresenterProvider;
  }

  public static MembersInjector<UserLikesFragment> create(Provider<Navigator> navigatorProvider,
      Provider<UserLikePresenter> userLikePresenterProvider) {
    return new UserLikesFragment_MembersInjector(navigatorProvider, userLikePresenterProvider);
  }

  @Override
  public void injectMembers(UserLikesFragment instance) {
    // The inherited Navigator field is filled before the fragment's own field, following the class
    // hierarchy from the base down.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectUserLikePresenter(instance, userLikePresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.user_likes.UserLikesFragment.userLikePresenter")
  public static void injectUserLikePresenter(UserLikesFragment instance,
      UserLikePresenter userLikePresenter) {
    // Assigns the field directly, so userLikePresenter must be visible within this package; the
    // annotation names the field being written.
    instance.userLikePresenter = userLikePresenter;
  }
}
