/*
 * Completes a LoginRegisterActivity after it has been created by writing three fields from
 * providers passed to the constructor or to create. Each injectMembers call asks every provider
 * once. The navigator and inflater fields owned by the base activity are filled through
 * BaseActivity_MembersInjector before the activity's own loginRegisterPresenter field is assigned.
 */
package com.melvora.mariner.activity.login_register;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginRegisterActivity_MembersInjector implements MembersInjector<LoginRegisterActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  // Whether repeated injections receive the same presenter or a new one depends on how this
  // provider was bound, because get() runs on every injection.
  private final Provider<LoginRegisterPresenter> loginRegisterPresenterProvider;

  public LoginRegisterActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<LoginRegisterPresenter> loginRegisterPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.loginRegisterPresenterProvider = loginRegisterPresenterProvider;
  }

  public static MembersInjector<LoginRegisterActivity> create(
      Provider<Navigator> navigatorProvider, Provider<LayoutInflater> inflaterProvider,
      Provider<LoginRegisterPresenter> loginRegisterPresenterProvider) {
    return new LoginRegisterActivity_MembersInjector(navigatorProvider, inflaterProvider, loginRegisterPresenterProvider);
  }

  @Override
  public void injectMembers(LoginRegisterActivity instance) {
    // Order matters only in that the base-class fields are already set by the time the presenter
    // is assigned to the activity.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectLoginRegisterPresenter(instance, loginRegisterPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.login_register.LoginRegisterActivity.loginRegisterPresenter")
  public static void injectLoginRegisterPresenter(LoginRegisterActivity instance,
      LoginRegisterPresenter loginRegisterPresenter) {
    instance.loginRegisterPresenter = loginRegisterPresenter;
  }
}
