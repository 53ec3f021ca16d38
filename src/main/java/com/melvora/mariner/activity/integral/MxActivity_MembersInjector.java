/*
 * Fills the injectable fields of an MxActivity that the framework has already created. On each
 * injectMembers call it draws one value from each of its three providers. The navigator and the
 * inflater are handed to the shared base-activity injector, and the MxPresenter is assigned
 * directly to the activity's field.
 */
package com.melvora.mariner.activity.integral;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MxActivity_MembersInjector implements MembersInjector<MxActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<MxPresenter> mxPresenterProvider;

  public MxActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<MxPresenter> mxPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.mxPresenterProvider = mxPresenterProvider;
  }

  public static MembersInjector<MxActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<MxPresenter> mxPresenterProvider) {
    return new MxActivity_MembersInjector(navigatorProvider, inflaterProvider, mxPresenterProvider);
  }

  @Override
  public void injectMembers(MxActivity instance) {
    // These two calls fill fields declared on the base activity, and the same calls appear in
    // every activity injector in this module.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    // Each call asks mxPresenterProvider again, so the provider's binding decides whether
    // activities share one presenter.
    injectMxPresenter(instance, mxPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.integral.MxActivity.mxPresenter")
  public static void injectMxPresenter(MxActivity instance, MxPresenter mxPresenter) {
    // The direct assignment means mxPresenter must stay visible within the package, since making
    // it private would stop this line from compiling.
    instance.mxPresenter = mxPresenter;
  }
}
