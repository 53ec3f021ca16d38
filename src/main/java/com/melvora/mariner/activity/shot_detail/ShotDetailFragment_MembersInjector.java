/*
 * Fills a ShotDetailFragment's injectable fields from two providers held since construction. The
 * navigator goes through the base fragment's injector, and the detail presenter goes through
 * injectShotDetailPresenter. injectMembers reads each provider once per call, navigator first.
 */
package com.melvora.mariner.activity.shot_detail;

import com.melvora.mariner.presentation.base_mvp.base.BaseFragment_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("ALL")
public final class ShotDetailFragment_MembersInjector implements MembersInjector<ShotDetailFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ShotDetailPresenter> shotDetailPresenterProvider;

  public ShotDetailFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ShotDetailPresenter> shotDetailPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.shotDetailPresenterProvider = shotDetailPresenterProvider;
  }

  public static MembersInjector<ShotDetailFragment> create(Provider<Navigator> navigatorProvider,
      Provider<ShotDetailPresenter> shotDetailPresenterProvider) {
    return new ShotDetailFragment_MembersInjector(navigatorProvider, shotDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ShotDetailFragment instance) {
    // The inherited navigator is set first, then the fragment's own presenter field.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectShotDetailPresenter(instance, shotDetailPresenterProvider.get());
  }

  /**
   * The annotation names the exact field this method writes, so renaming or moving
   * shotDetailPresenter requires changing this string together with the assignment.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.shot_detail.ShotDetailFragment.shotDetailPresenter")
  public static void injectShotDetailPresenter(ShotDetailFragment instance,
      ShotDetailPresenter shotDetailPresenter) {
    // Plain field store; the field must remain reachable from this package.
    instance.shotDetailPresenter = shotDetailPresenter;
  }
}
