/*
 * Fills a ResearchFragment's injectable fields. The Navigator goes into the base fragment's field
 * through BaseFragment_MembersInjector, and the ResearchPresenter goes into the fragment's own
 * researchPresenter field. Unlike the activity injectors, it sets no LayoutInflater. injectMembers
 * pulls one value from each provider per call, in that order.
 */
package com.melvora.mariner.activity.research;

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
public final class ResearchFragment_MembersInjector implements MembersInjector<ResearchFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ResearchPresenter> researchPresenterProvider;

  public ResearchFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ResearchPresenter> researchPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.researchPresenterProvider = researchPresenterProvider;
  }

  public static MembersInjector<ResearchFragment> create(Provider<Navigator> navigatorProvider,
      Provider<ResearchPresenter> researchPresenterProvider) {
    return new ResearchFragment_MembersInjector(navigatorProvider, researchPresenterProvider);
  }

  @Override
  public void injectMembers(ResearchFragment instance) {
    // Navigator comes first; if its provider throws, the presenter field stays as it was.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectResearchPresenter(instance, researchPresenterProvider.get());
  }

  // Static setter usable with a presenter the caller already holds; it writes the field exactly as
  // given, null included.
  @InjectedFieldSignature("com.melvora.mariner.activity.research.ResearchFragment.researchPresenter")
  public static void injectResearchPresenter(ResearchFragment instance,
      ResearchPresenter researchPresenter) {
    instance.researchPresenter = researchPresenter;
  }
}
