/*
 * Fills the navigator and hotPresenter fields of an existing HotFragment. injectMembers takes one
 * value from each provider. It writes the navigator through the BaseFragment injector's helper and
 * the presenter through the static injectHotPresenter, which assigns the field directly.
 */
package com.melvora.mariner.activity.hot;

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
public final class HotFragment_MembersInjector implements MembersInjector<HotFragment> {
  private final Provider<Navigator> navigatorProvider;

  // Source of the HotPresenter; when this is HotPresenter_Factory, each get() builds a new
  // presenter with its fetcher already set.
  private final Provider<HotPresenter> hotPresenterProvider;

  public HotFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<HotPresenter> hotPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.hotPresenterProvider = hotPresenterProvider;
  }

  public static MembersInjector<HotFragment> create(Provider<Navigator> navigatorProvider,
      Provider<HotPresenter> hotPresenterProvider) {
    return new HotFragment_MembersInjector(navigatorProvider, hotPresenterProvider);
  }

  @Override
  public void injectMembers(HotFragment instance) {
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectHotPresenter(instance, hotPresenterProvider.get());
  }

  // Names the field this method writes, HotFragment.hotPresenter.
  @InjectedFieldSignature("com.melvora.mariner.activity.hot.HotFragment.hotPresenter")
  public static void injectHotPresenter(HotFragment instance, HotPresenter hotPresenter) {
    instance.hotPresenter = hotPresenter;
  }
}
