/*
 * Fills the injectable fields of an existing MyTbActivity. Each injectMembers call takes one value
 * from each of three stored providers, writes the navigator and layout inflater into the inherited
 * base fields via BaseActivity_MembersInjector, and then writes the presenter through the static
 * method below.
 */
package com.melvora.mariner.activity.mytb;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyTbActivity_MembersInjector implements MembersInjector<MyTbActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<MyTbPresenter> myTbPresenterProvider;

  public MyTbActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<MyTbPresenter> myTbPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.myTbPresenterProvider = myTbPresenterProvider;
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<MyTbActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<MyTbPresenter> myTbPresenterProvider) {
    return new MyTbActivity_MembersInjector(navigatorProvider, inflaterProvider, myTbPresenterProvider);
  }

  @Override
  public void injectMembers(MyTbActivity instance) {
    // Base fields are written first and the presenter last. The providers are never null-checked,
    // so a null one throws NullPointerException on its get call.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectMyTbPresenter(instance, myTbPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.mytb.MyTbActivity.myTbPresenter")
  public static void injectMyTbPresenter(MyTbActivity instance, MyTbPresenter myTbPresenter) {
    instance.myTbPresenter = myTbPresenter;
  }
}
