/*
 * Injects a UserFollowingFragment for Dagger. injectMembers fills two fields from the providers
 * stored at construction. First it sets the Navigator through the base-fragment injector, then a
 * UserFollowPresenter through the static helper below. The helper writes the field named
 * followingPresenter, even though the type it holds is UserFollowPresenter.
 */
package com.melvora.mariner.activity.user_following;

import com.melvora.mariner.presentation.base_mvp.base.BaseFragment_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class UserFollowingFragment_MembersInjector implements MembersInjector<UserFollowingFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserFollowPresenter> followingPresenterProvider;

  public UserFollowingFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<UserFollowPresenter> followingPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.followingPresenterProvider = followingPresenterProvider;
  }

  public static MembersInjector<UserFollowingFragment> create(Provider<Navigator> navigatorProvider,
      Provider<UserFollowPresenter> followingPresenterProvider) {
    return new UserFollowingFragment_MembersInjector(navigatorProvider, followingPresenterProvider);
  }

  @Override
  public void injectMembers(UserFollowingFragment instance) {
    // The base-class field comes first, so the inherited Navigator is already present when the
    // subclass field is assigned.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectFollowingPresenter(instance, followingPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.user_following.UserFollowingFragment.followingPresenter")
  public static void injectFollowingPresenter(UserFollowingFragment instance,
      UserFollowPresenter followingPresenter) {
    // A direct field write, so followingPresenter must not be private; the annotation above
    // records this field's full name.
    instance.followingPresenter = followingPresenter;
  }
}
