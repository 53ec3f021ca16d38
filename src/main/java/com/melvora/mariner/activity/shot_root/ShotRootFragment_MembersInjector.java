/*
 * Fills the injectable fields of a ShotRootFragment from three Dagger providers. The Navigator is
 * set through the base-fragment injector, and the ShotRootPresenter and ShotPagerAdapter are set
 * directly on the fragment's package-visible fields. The providers are captured once at
 * construction and queried again on every injectMembers call. Whether each call yields a shared or
 * a new object therefore depends on how the providers are bound.
 */
package com.melvora.mariner.activity.shot_root;

import com.melvora.mariner.presentation.adapter.ShotPagerAdapter;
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
public final class ShotRootFragment_MembersInjector implements MembersInjector<ShotRootFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ShotRootPresenter> shotRootPresenterProvider;

  private final Provider<ShotPagerAdapter> shotPagerAdapterProvider;

  public ShotRootFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ShotRootPresenter> shotRootPresenterProvider,
      Provider<ShotPagerAdapter> shotPagerAdapterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.shotRootPresenterProvider = shotRootPresenterProvider;
    this.shotPagerAdapterProvider = shotPagerAdapterProvider;
  }

  public static MembersInjector<ShotRootFragment> create(Provider<Navigator> navigatorProvider,
      Provider<ShotRootPresenter> shotRootPresenterProvider,
      Provider<ShotPagerAdapter> shotPagerAdapterProvider) {
    return new ShotRootFragment_MembersInjector(navigatorProvider, shotRootPresenterProvider, shotPagerAdapterProvider);
  }

  // Sets the base-fragment navigator first, then the two fragment fields. Each provider's get()
  // runs once per call, and if one throws, the fields after it keep their previous values.
  @Override
  public void injectMembers(ShotRootFragment instance) {
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectShotRootPresenter(instance, shotRootPresenterProvider.get());
    injectShotPagerAdapter(instance, shotPagerAdapterProvider.get());
  }

  // This method is static and public, so it can be called without an injector instance. It assigns
  // the field directly with no null check, so a null argument is stored as is.
  @InjectedFieldSignature("com.melvora.mariner.activity.shot_root.ShotRootFragment.shotRootPresenter")
  public static void injectShotRootPresenter(ShotRootFragment instance,
      ShotRootPresenter shotRootPresenter) {
    instance.shotRootPresenter = shotRootPresenter;
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.shot_root.ShotRootFragment.shotPagerAdapter")
  public static void injectShotPagerAdapter(ShotRootFragment instance,
      ShotPagerAdapter shotPagerAdapter) {
    instance.shotPagerAdapter = shotPagerAdapter;
  }
}
