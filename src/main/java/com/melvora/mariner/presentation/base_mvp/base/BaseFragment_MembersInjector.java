/*
 * Fills the navigator field of a BaseFragment after it is constructed: create wraps a Navigator
 * provider, and injectMembers pulls one Navigator from it and passes it to the static
 * injectNavigator, which assigns the field.
 */
package com.melvora.mariner.presentation.base_mvp.base;

import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BaseFragment_MembersInjector<V extends BaseContract.View, P extends BaseContract.Presenter<V>> implements MembersInjector<BaseFragment<V, P>> {
  private final Provider<Navigator> navigatorProvider;

  public BaseFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static <V extends BaseContract.View, P extends BaseContract.Presenter<V>> MembersInjector<BaseFragment<V, P>> create(Provider<Navigator> navigatorProvider) {
    return new BaseFragment_MembersInjector<V, P>(navigatorProvider);
  }

  @Override
  public void injectMembers(BaseFragment<V, P> instance) {
    // Gets a Navigator from the provider on every call, so a fragment injected twice may receive a
    // different instance depending on the provider's scope.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.presentation.base_mvp.base.BaseFragment.navigator")
  public static <V extends BaseContract.View, P extends BaseContract.Presenter<V>> void injectNavigator(BaseFragment<V, P> instance, Navigator navigator) {
    // Direct field write, so BaseFragment.navigator must stay visible to this package.
    instance.navigator = navigator;
  }
}
