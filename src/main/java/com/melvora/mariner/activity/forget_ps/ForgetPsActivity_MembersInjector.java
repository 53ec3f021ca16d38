/*
 * Sets the injectable fields of a ForgetPsActivity for Dagger: a Navigator and a LayoutInflater
 * declared in the base activity, then the activity's forgetPsContract field. The three providers
 * are kept from construction, and each is asked once per injectMembers call.
 */
package com.melvora.mariner.activity.forget_ps;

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
public final class ForgetPsActivity_MembersInjector implements MembersInjector<ForgetPsActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<ForgetPsPresenter> forgetPsContractProvider;

  public ForgetPsActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ForgetPsPresenter> forgetPsContractProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.forgetPsContractProvider = forgetPsContractProvider;
  }

  public static MembersInjector<ForgetPsActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ForgetPsPresenter> forgetPsContractProvider) {
    return new ForgetPsActivity_MembersInjector(navigatorProvider, inflaterProvider, forgetPsContractProvider);
  }

  @Override
  public void injectMembers(ForgetPsActivity instance) {
    // Base-activity fields are filled first, in the order Dagger uses, before the subclass field
    // below.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    // Despite the provider's name, the value placed in forgetPsContract is the concrete
    // ForgetPsPresenter.
    injectForgetPsContract(instance, forgetPsContractProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.forget_ps.ForgetPsActivity.forgetPsContract")
  public static void injectForgetPsContract(
      ForgetPsActivity instance, ForgetPsPresenter forgetPsContract) {
    // Direct assignment means forgetPsContract must not be private; the annotation records the
    // field it targets.
    instance.forgetPsContract = forgetPsContract;
  }
}
