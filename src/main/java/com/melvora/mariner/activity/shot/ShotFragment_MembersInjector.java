/*
 * Fills a ShotFragment's injectable fields from the two providers captured at construction.
 * injectMembers writes the navigator through the base fragment's injector and the ShotPresenter
 * through injectShotPresenter. Only these two fields are injected; there is no inflater here.
 */
package com.melvora.mariner.activity.shot;

import com.melvora.mariner.presentation.base_mvp.base.BaseFragment_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("ALL")
public final class ShotFragment_MembersInjector implements MembersInjector<ShotFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ShotPresenter> shotPresenterProvider;

  public ShotFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ShotPresenter> shotPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.shotPresenterProvider = shotPresenterProvider;
  }

  public static MembersInjector<ShotFragment> create(Provider<Navigator> navigatorProvider,
      Provider<ShotPresenter> shotPresenterProvider) {
    return new ShotFragment_MembersInjector(navigatorProvider, shotPresenterProvider);
  }

  @Override
  public void injectMembers(ShotFragment instance) {
    // The base fragment's field is written before the fragment's own presenter field.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectShotPresenter(instance, shotPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.shot.ShotFragment.shotPresenter")
  public static void injectShotPresenter(ShotFragment instance, ShotPresenter shotPresenter) {
    // Plain assignment with no null check; the field has to stay non-private for this write from
    // the same package to compile.
    instance.shotPresenter = shotPresenter;
  }
}
