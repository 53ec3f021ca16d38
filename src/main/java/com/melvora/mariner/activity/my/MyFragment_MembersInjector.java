/*
 * Fills the injectable fields of an already constructed MyFragment from two providers instead of
 * through its constructor. Each injectMembers call asks both providers for a value with get(), so
 * whether the fragment gets a shared or a new Navigator and MyPresenter depends on how those
 * providers are bound.
 */
package com.melvora.mariner.activity.my;

import com.melvora.mariner.presentation.base_mvp.base.BaseFragment_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<MyPresenter> myPresenterProvider;

  public MyFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<MyPresenter> myPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.myPresenterProvider = myPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<Navigator> navigatorProvider,
      Provider<MyPresenter> myPresenterProvider) {
    return new MyFragment_MembersInjector(navigatorProvider, myPresenterProvider);
  }

  /**
   * The Navigator goes in through the base fragment's injector before the presenter, so the
   * base-class field is filled first.
   */
  @Override
  public void injectMembers(MyFragment instance) {
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectMyPresenter(instance, myPresenterProvider.get());
  }

  /**
   * Writes the field directly, so myPresenter must be visible to this class rather than private.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.my.MyFragment.myPresenter")
  public static void injectMyPresenter(MyFragment instance, MyPresenter myPresenter) {
    instance.myPresenter = myPresenter;
  }
}
