/*
 * Sets the injectable fields of a FingerpostFragment for Dagger: the Navigator declared in the
 * base fragment and the fragment's own FingerpostPresenter. Both providers are kept from
 * construction, and each injectMembers call asks each of them once.
 */
package com.melvora.mariner.activity.fingerpost;

import com.melvora.mariner.presentation.base_mvp.base.BaseFragment_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FingerpostFragment_MembersInjector implements MembersInjector<FingerpostFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<FingerpostPresenter> fingerpostPresenterProvider;

  public FingerpostFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<FingerpostPresenter> fingerpostPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.fingerpostPresenterProvider = fingerpostPresenterProvider;
  }

  public static MembersInjector<FingerpostFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<FingerpostPresenter> fingerpostPresenterProvider) {
    return new FingerpostFragment_MembersInjector(navigatorProvider, fingerpostPresenterProvider);
  }

  @Override
  public void injectMembers(FingerpostFragment instance) {
    // Supertype fields are filled before the subclass field, which is the order Dagger uses for
    // member injection.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectFingerpostPresenter(instance, fingerpostPresenterProvider.get());
  }

  @InjectedFieldSignature(
      "com.melvora.mariner.activity.fingerpost.FingerpostFragment.fingerpostPresenter")
  public static void injectFingerpostPresenter(
      FingerpostFragment instance, FingerpostPresenter fingerpostPresenter) {
    // Assigns the field directly, so fingerpostPresenter must not be private; the annotation above
    // records that field's full signature.
    instance.fingerpostPresenter = fingerpostPresenter;
  }
}
