/*
 * Fills the injectable fields of an FbtbActivity that already exists. injectMembers reads the
 * navigator, inflater and FbtbPresenter providers once each and writes them in order: the first
 * two through the base activity's injector, then fbtbPresenter through the static helper below.
 * The providers are kept for the life of this object and are queried again on each injection.
 */
package com.melvora.mariner.activity.fbtb;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FbtbActivity_MembersInjector implements MembersInjector<FbtbActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<FbtbPresenter> fbtbPresenterProvider;

  public FbtbActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<FbtbPresenter> fbtbPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.fbtbPresenterProvider = fbtbPresenterProvider;
  }

  /**
   * Static constructor wrapper that hands back the MembersInjector interface instead of the
   * concrete class.
   */
  public static MembersInjector<FbtbActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<FbtbPresenter> fbtbPresenterProvider) {
    return new FbtbActivity_MembersInjector(navigatorProvider, inflaterProvider, fbtbPresenterProvider);
  }

  @Override
  public void injectMembers(FbtbActivity instance) {
    // Base activity fields are written first, so navigator and inflater are present before the
    // presenter field is assigned.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectFbtbPresenter(instance, fbtbPresenterProvider.get());
  }

  /**
   * Writes the field directly, so FbtbActivity.fbtbPresenter must be visible within this package;
   * the annotation records the field's fully qualified name.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.fbtb.FbtbActivity.fbtbPresenter")
  public static void injectFbtbPresenter(FbtbActivity instance, FbtbPresenter fbtbPresenter) {
    instance.fbtbPresenter = fbtbPresenter;
  }
}
