/*
 * Fills the injectable fields of an IntroduceActivity that the framework has already created. The
 * three providers are kept from construction, and each injectMembers call pulls one value from
 * each. The navigator and the inflater go through the shared base-activity injector, while the
 * IntroducePresenter is written directly into the activity's field.
 */
package com.melvora.mariner.activity.introduce;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class IntroduceActivity_MembersInjector implements MembersInjector<IntroduceActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<IntroducePresenter> introducePresenterProvider;

  public IntroduceActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<IntroducePresenter> introducePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.introducePresenterProvider = introducePresenterProvider;
  }

  public static MembersInjector<IntroduceActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<IntroducePresenter> introducePresenterProvider) {
    return new IntroduceActivity_MembersInjector(navigatorProvider, inflaterProvider, introducePresenterProvider);
  }

  @Override
  public void injectMembers(IntroduceActivity instance) {
    // The two base-class fields are set through the same helper that every activity injector here
    // uses, and the screen's own presenter is set after them.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    // A fresh get() on every injection means the provider's binding, not this class, decides
    // whether the presenter is shared.
    injectIntroducePresenter(instance, introducePresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.introduce.IntroduceActivity.introducePresenter")
  public static void injectIntroducePresenter(IntroduceActivity instance,
      IntroducePresenter introducePresenter) {
    // Writing the field from this class needs introducePresenter to be non-private in
    // IntroduceActivity; the annotation above gives the field's fully qualified name.
    instance.introducePresenter = introducePresenter;
  }
}
