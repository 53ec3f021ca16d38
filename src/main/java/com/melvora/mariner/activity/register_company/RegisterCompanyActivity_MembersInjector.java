/*
 * Fills the injectable fields of a RegisterCompanyActivity: the navigator and layout inflater
 * declared on its base activity, and its own company-registration presenter. create stores three
 * providers, and injectMembers resolves each one for every activity instance passed in, setting
 * the base fields before the presenter. The static injectRegisterCompanyPresenter sets just the
 * presenter field. Because providers are resolved per call, injecting two activities gives them
 * shared or separate objects according to each provider's scope.
 */
package com.melvora.mariner.activity.register_company;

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
public final class RegisterCompanyActivity_MembersInjector implements MembersInjector<RegisterCompanyActivity> {
  // Only the provider is stored, and it is resolved later, when injectMembers runs.
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<RegisterCompanyPresenter> registerCompanyPresenterProvider;

  public RegisterCompanyActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<RegisterCompanyPresenter> registerCompanyPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.registerCompanyPresenterProvider = registerCompanyPresenterProvider;
  }

  public static MembersInjector<RegisterCompanyActivity> create(
      Provider<Navigator> navigatorProvider, Provider<LayoutInflater> inflaterProvider,
      Provider<RegisterCompanyPresenter> registerCompanyPresenterProvider) {
    return new RegisterCompanyActivity_MembersInjector(navigatorProvider, inflaterProvider, registerCompanyPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterCompanyActivity instance) {
    // The base activity's fields go through BaseActivity_MembersInjector, so the code for those
    // fields is not copied into this injector.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    // The presenter is obtained from its provider at this point; with
    // RegisterCompanyPresenter_Factory behind it, each call yields a new presenter that already
    // has its fetcher.
    injectRegisterCompanyPresenter(instance, registerCompanyPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.register_company.RegisterCompanyActivity.registerCompanyPresenter")
  public static void injectRegisterCompanyPresenter(RegisterCompanyActivity instance,
      RegisterCompanyPresenter registerCompanyPresenter) {
    // The field is assigned directly, so it must not be private and must be visible within this
    // package; the annotation names the field this method targets.
    instance.registerCompanyPresenter = registerCompanyPresenter;
  }
}
