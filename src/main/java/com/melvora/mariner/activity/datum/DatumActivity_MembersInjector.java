/*
 * Fills the injectable fields of an existing DatumActivity. injectMembers draws one object from
 * each of three providers. It writes the navigator and the inflater via the BaseActivity
 * injector's static helpers, then the presenter via this class's static setter. create is the
 * static entry that builds the injector.
 */
package com.melvora.mariner.activity.datum;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Only the providers are stored, and no injected object is cached, so each call of injectMembers
 * asks them again.
 */
@DaggerGenerated
public final class DatumActivity_MembersInjector implements MembersInjector<DatumActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<DatumPresenter> datumPresenterProvider;

  public DatumActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<DatumPresenter> datumPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.datumPresenterProvider = datumPresenterProvider;
  }

  public static MembersInjector<DatumActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<DatumPresenter> datumPresenterProvider) {
    return new DatumActivity_MembersInjector(navigatorProvider, inflaterProvider, datumPresenterProvider);
  }

  /**
   * The base activity's fields come first and datumPresenter comes last. Each provider's get() is
   * called exactly once per call.
   */
  @Override
  public void injectMembers(DatumActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectDatumPresenter(instance, datumPresenterProvider.get());
  }

  /**
   * This is a direct assignment, so DatumActivity.datumPresenter cannot be private. The method is
   * static so callers need no injector instance.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.datum.DatumActivity.datumPresenter")
  public static void injectDatumPresenter(DatumActivity instance,
      DatumPresenter datumPresenter) {
    instance.datumPresenter = datumPresenter;
  }
}
