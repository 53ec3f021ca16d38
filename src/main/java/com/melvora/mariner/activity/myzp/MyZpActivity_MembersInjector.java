/*
 * Fills the injectable fields of an existing MyZpActivity by reading one value from each stored
 * provider per injectMembers call and writing them in order: navigator, layout inflater,
 * presenter. The first two land in inherited base fields via BaseActivity_MembersInjector, and the
 * presenter goes through the static method below.
 */
package com.melvora.mariner.activity.myzp;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyZpActivity_MembersInjector implements MembersInjector<MyZpActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<MyZpPresenter> myZpPresenterProvider;

  public MyZpActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<MyZpPresenter> myZpPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.myZpPresenterProvider = myZpPresenterProvider;
  }

  /**
   * Holds the providers without invoking them, so resolution waits for injectMembers.
   */
  public static MembersInjector<MyZpActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<MyZpPresenter> myZpPresenterProvider) {
    return new MyZpActivity_MembersInjector(navigatorProvider, inflaterProvider, myZpPresenterProvider);
  }

  @Override
  public void injectMembers(MyZpActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectMyZpPresenter(instance, myZpPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.myzp.MyZpActivity.myZpPresenter")
  public static void injectMyZpPresenter(MyZpActivity instance, MyZpPresenter myZpPresenter) {
    // This is a plain field assignment, so the myZpPresenter field must remain visible to this
    // package. A null provider would fail earlier, on its get call in injectMembers.
    instance.myZpPresenter = myZpPresenter;
  }
}
