/*
 * Fills the dependency fields of an existing PayActivity for Dagger: a navigator and a layout
 * inflater for the base activity, then the PayPresenter field that PayActivity declares. Providers
 * are captured once at construction. Each injectMembers call pulls one value from each provider,
 * in the order navigator, inflater, presenter.
 */
package com.melvora.mariner.activity.pay;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<PayPresenter> payPresenterProvider;

  public PayActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<PayPresenter> payPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.payPresenterProvider = payPresenterProvider;
  }

  /**
   * This static entry point does the same as the constructor but returns the injector under the
   * MembersInjector interface type.
   */
  public static MembersInjector<PayActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<PayPresenter> payPresenterProvider) {
    return new PayActivity_MembersInjector(
        navigatorProvider, inflaterProvider, payPresenterProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // The two base activity values are handed to BaseActivity_MembersInjector before the
    // activity's own field is set.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectPayPresenter(instance, payPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.pay.PayActivity.payPresenter")
  public static void injectPayPresenter(PayActivity instance, PayPresenter payPresenter) {
    // Because this is a direct field write, payPresenter must not be private in PayActivity; the
    // annotation names the target field.
    instance.payPresenter = payPresenter;
  }
}
