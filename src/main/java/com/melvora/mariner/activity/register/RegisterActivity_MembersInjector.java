/*
 * Fills the injectable fields of a RegisterActivity: the navigator and layout inflater declared on
 * its base activity, and its own register presenter. create keeps three providers, and
 * injectMembers resolves each one whenever an activity instance is passed in. The base fields are
 * assigned before the presenter. The static injectRegisterPresenter lets code set only the
 * presenter field on an instance it already has.
 */
package com.melvora.mariner.activity.register;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  // Only the provider is stored, so building the injector resolves nothing; the navigator is
  // fetched during injectMembers.
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<RegisterPresenter> registerPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<RegisterPresenter> registerPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<RegisterPresenter> registerPresenterProvider) {
    return new RegisterActivity_MembersInjector(navigatorProvider, inflaterProvider, registerPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // These calls reuse BaseActivity_MembersInjector, so the base activity's fields are set by
    // that class's own code and not written here.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    // A scoped provider may give the same presenter to several activities, and an unscoped one
    // gives a new presenter each time.
    injectRegisterPresenter(instance, registerPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.register.RegisterActivity.registerPresenter")
  public static void injectRegisterPresenter(RegisterActivity instance,
      RegisterPresenter registerPresenter) {
    // A direct field write, which Java only allows when the field is not private and is visible to
    // this package.
    instance.registerPresenter = registerPresenter;
  }
}
