/*
 * Fills a SadFragment's injectable fields from stored providers when injectMembers runs. The
 * navigator from the fragment base class is set first through BaseFragment_MembersInjector, then
 * the fragment's own sadPresenter. Unlike the activity injectors, there is no inflater step, so
 * only these two fields are set.
 */
package com.melvora.mariner.activity.sad;

import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SadFragment_MembersInjector implements MembersInjector<SadFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SadPresenter> sadPresenterProvider;

  public SadFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SadPresenter> sadPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sadPresenterProvider = sadPresenterProvider;
  }

  public static MembersInjector<SadFragment> create(Provider<Navigator> navigatorProvider,
      Provider<SadPresenter> sadPresenterProvider) {
    return new SadFragment_MembersInjector(navigatorProvider, sadPresenterProvider);
  }

  @Override
  public void injectMembers(SadFragment instance) {
    com.melvora.mariner.presentation.base_mvp.base.BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectSadPresenter(instance, sadPresenterProvider.get());
  }

  /**
   * The field is assigned directly, so SadFragment.sadPresenter must remain visible to this
   * package; the annotation names that field.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.sad.SadFragment.sadPresenter")
  public static void injectSadPresenter(SadFragment instance, SadPresenter sadPresenter) {
    instance.sadPresenter = sadPresenter;
  }
}
