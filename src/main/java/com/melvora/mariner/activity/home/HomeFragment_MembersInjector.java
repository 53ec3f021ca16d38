/*
 * Fills the navigator and homePresenter fields of an existing HomeFragment from two providers. The
 * navigator is written through the BaseFragment injector's helper. The presenter goes through the
 * static injectHomePresenter, which assigns the field directly, so that field must be visible
 * within this package.
 */
package com.melvora.mariner.activity.home;

import com.melvora.mariner.presentation.base_mvp.base.BaseFragment_MembersInjector;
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
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<HomePresenter> homePresenterProvider;

  public HomeFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<HomePresenter> homePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Navigator> navigatorProvider,
      Provider<HomePresenter> homePresenterProvider) {
    return new HomeFragment_MembersInjector(navigatorProvider, homePresenterProvider);
  }

  // Gets new values from both providers on each call, navigator first; unlike the activity
  // injectors, no inflater is injected here.
  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  // The annotation names the exact field this method assigns.
  @InjectedFieldSignature("com.melvora.mariner.activity.home.HomeFragment.homePresenter")
  public static void injectHomePresenter(HomeFragment instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
