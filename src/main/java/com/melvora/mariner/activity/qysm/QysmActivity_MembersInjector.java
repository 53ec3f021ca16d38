/*
 * Fills the injectable fields of an existing QysmActivity. injectMembers takes a Navigator, a
 * LayoutInflater and a QysmPresenter from the providers stored at construction. The base-class
 * fields are written through BaseActivity_MembersInjector first, then the activity's own presenter
 * field through injectQysmPresenter. The static create mirrors the constructor so other Dagger
 * code can obtain this injector.
 */
package com.melvora.mariner.activity.qysm;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class QysmActivity_MembersInjector implements MembersInjector<QysmActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<QysmPresenter> qysmPresenterProvider;

  public QysmActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<QysmPresenter> qysmPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.qysmPresenterProvider = qysmPresenterProvider;
  }

  public static MembersInjector<QysmActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<QysmPresenter> qysmPresenterProvider) {
    return new QysmActivity_MembersInjector(navigatorProvider, inflaterProvider, qysmPresenterProvider);
  }

  @Override
  public void injectMembers(QysmActivity instance) {
    // Base-class fields are set first, navigator then inflater, and the subclass presenter field
    // is set last.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectQysmPresenter(instance, qysmPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.qysm.QysmActivity.qysmPresenter")
  public static void injectQysmPresenter(QysmActivity instance, QysmPresenter qysmPresenter) {
    // This assigns the field directly, so qysmPresenter must stay visible to this package rather
    // than private. The annotation string names the field being set.
    instance.qysmPresenter = qysmPresenter;
  }
}
