/*
 * Populates the injectable fields of an AuthActivity that already exists, under Dagger's
 * MembersInjector contract. The injector keeps three providers from construction onward. On each
 * injectMembers call it pulls one value from every provider, sets the navigator and inflater
 * through the base activity's helpers, and then sets the AuthPresenter field.
 */
package com.melvora.mariner.activity.auth;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  /**
   * The providers are kept without null checks. A null provider only fails, with a
   * NullPointerException, when its get is reached during injection.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<AuthPresenter> authPresenterProvider;

  public AuthActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<AuthPresenter> authPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.authPresenterProvider = authPresenterProvider;
  }

  public static MembersInjector<AuthActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<AuthPresenter> authPresenterProvider) {
    return new AuthActivity_MembersInjector(navigatorProvider, inflaterProvider, authPresenterProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // The base activity's fields are written before the subclass field. Since get is called anew
    // each time, whether instances are shared between activities depends on each provider's
    // binding.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectAuthPresenter(instance, authPresenterProvider.get());
  }

  /**
   * Static, so a presenter can be set without a provider. The plain assignment requires the
   * authPresenter field to be accessible from this package.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.auth.AuthActivity.authPresenter")
  public static void injectAuthPresenter(AuthActivity instance, AuthPresenter authPresenter) {
    instance.authPresenter = authPresenter;
  }
}
