/*
 * Fills the injectable fields of a RegisterMarinerActivity from three providers. The Navigator and
 * LayoutInflater go into fields declared on the base activity, set through
 * BaseActivity_MembersInjector. The presenter goes straight into the activity's own
 * registerMarinerPresenter field. Callers obtain an injector through create or the constructor and
 * call injectMembers on an existing instance. Each call asks every provider for a value at that
 * moment, so whether the same presenter comes back each time depends on how those providers
 * behave.
 */
package com.melvora.mariner.activity.register_mariner;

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
public final class RegisterMarinerActivity_MembersInjector implements MembersInjector<RegisterMarinerActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<RegisterMarinerPresenter> registerMarinerPresenterProvider;

  public RegisterMarinerActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<RegisterMarinerPresenter> registerMarinerPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.registerMarinerPresenterProvider = registerMarinerPresenterProvider;
  }

  public static MembersInjector<RegisterMarinerActivity> create(
      Provider<Navigator> navigatorProvider, Provider<LayoutInflater> inflaterProvider,
      Provider<RegisterMarinerPresenter> registerMarinerPresenterProvider) {
    return new RegisterMarinerActivity_MembersInjector(navigatorProvider, inflaterProvider, registerMarinerPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterMarinerActivity instance) {
    // Sets the base-class fields first, then the subclass presenter; if a provider throws, the
    // fields after it keep their previous values.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectRegisterMarinerPresenter(instance, registerMarinerPresenterProvider.get());
  }

  // Static, so a caller already holding a presenter can set the field without a provider; the
  // value is assigned as given, so null simply overwrites the field.
  @InjectedFieldSignature("com.melvora.mariner.activity.register_mariner.RegisterMarinerActivity.registerMarinerPresenter")
  public static void injectRegisterMarinerPresenter(RegisterMarinerActivity instance,
      RegisterMarinerPresenter registerMarinerPresenter) {
    instance.registerMarinerPresenter = registerMarinerPresenter;
  }
}
