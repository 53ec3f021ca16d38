/*
 * Fills the navigator and inflater fields of a BaseActivity after it is constructed. create
 * captures one provider for each field; injectMembers asks each provider for a value and passes it
 * to the matching static inject method, which writes the field directly. The static methods can
 * also be called alone to set one field, for example in tests.
 */
package com.melvora.mariner.presentation.base_mvp.base;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BaseActivity_MembersInjector<V extends BaseContract.View, P extends BaseContract.Presenter<V>> implements MembersInjector<BaseActivity<V, P>> {
  /**
   * Supplies the Navigator; its scope decides whether activities share an instance.
   */
  private final Provider<Navigator> navigatorProvider;

  /**
   * Supplies the LayoutInflater assigned to the inflater field.
   */
  private final Provider<LayoutInflater> inflaterProvider;

  public BaseActivity_MembersInjector(Provider<Navigator> navigatorProvider, Provider<LayoutInflater> inflaterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
  }

  public static <V extends BaseContract.View, P extends BaseContract.Presenter<V>> MembersInjector<BaseActivity<V, P>> create(Provider<Navigator> navigatorProvider, Provider<LayoutInflater> inflaterProvider) {
    return new BaseActivity_MembersInjector<V, P>(navigatorProvider, inflaterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<V, P> instance) {
    // The navigator is set before the inflater; each provider is queried once per injectMembers
    // call.
    injectNavigator(instance, navigatorProvider.get());
    injectInflater(instance, inflaterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.presentation.base_mvp.base.BaseActivity.navigator")
  public static <V extends BaseContract.View, P extends BaseContract.Presenter<V>> void injectNavigator(BaseActivity<V, P> instance, Navigator navigator) {
    // Plain assignment with no null check, so a null from the provider is stored as is.
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.melvora.mariner.presentation.base_mvp.base.BaseActivity.inflater")
  public static <V extends BaseContract.View, P extends BaseContract.Presenter<V>> void injectInflater(BaseActivity<V, P> instance, LayoutInflater inflater) {
    instance.inflater = inflater;
  }
}
