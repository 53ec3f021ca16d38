/*
 * Fills the injectable fields of an already constructed MyDbActivity from three providers. The two
 * base-activity fields, navigator and inflater, are set through BaseActivity_MembersInjector
 * before the activity's own presenter field. Every injectMembers call invokes get() on each
 * provider, so repeated injection may hand over new objects unless the bindings are scoped.
 */
package com.melvora.mariner.activity.my_db;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyDbActivity_MembersInjector implements MembersInjector<MyDbActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<MyDbPresenter> myDbPresenterProvider;

  public MyDbActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<MyDbPresenter> myDbPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.myDbPresenterProvider = myDbPresenterProvider;
  }

  public static MembersInjector<MyDbActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<MyDbPresenter> myDbPresenterProvider) {
    return new MyDbActivity_MembersInjector(navigatorProvider, inflaterProvider, myDbPresenterProvider);
  }

  /**
   * The base-class fields go first, and this injector sets exactly these three fields.
   */
  @Override
  public void injectMembers(MyDbActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectMyDbPresenter(instance, myDbPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which needs myDbPresenter to be reachable from this package.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.my_db.MyDbActivity.myDbPresenter")
  public static void injectMyDbPresenter(MyDbActivity instance, MyDbPresenter myDbPresenter) {
    instance.myDbPresenter = myDbPresenter;
  }
}
