/*
 * Supplies a StoreFragment with its dependencies for Dagger. injectMembers takes a Navigator and a
 * StorePresenter from the two providers passed to the constructor and writes them into the
 * fragment. The Navigator goes through the base-fragment injector first, so the inherited field is
 * set before the fragment's own presenter field.
 */
package com.melvora.mariner.activity.store;

import com.melvora.mariner.presentation.base_mvp.base.BaseFragment_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StorePresenter> storePresenterProvider;

  public StoreFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<StorePresenter> storePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.storePresenterProvider = storePresenterProvider;
  }

  public static MembersInjector<StoreFragment> create(Provider<Navigator> navigatorProvider,
      Provider<StorePresenter> storePresenterProvider) {
    return new StoreFragment_MembersInjector(navigatorProvider, storePresenterProvider);
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    // Each injection asks both providers again; whether that yields a shared or a fresh object
    // depends on how the binding is scoped elsewhere.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectStorePresenter(instance, storePresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.store.StoreFragment.storePresenter")
  public static void injectStorePresenter(StoreFragment instance, StorePresenter storePresenter) {
    // A plain assignment, so storePresenter has to be reachable from this package; the annotation
    // names the exact field this method writes.
    instance.storePresenter = storePresenter;
  }
}
