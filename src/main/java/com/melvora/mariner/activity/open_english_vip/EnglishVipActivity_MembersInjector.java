/*
 * Fills the navigator, inflater and presenter fields of an EnglishVipActivity that has already
 * been constructed. The values come from three stored Providers that are queried only when
 * injectMembers runs. BaseActivity_MembersInjector sets the two base-activity fields, and the
 * static helper below sets the presenter field and can also be called alone.
 */
package com.melvora.mariner.activity.open_english_vip;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class EnglishVipActivity_MembersInjector implements MembersInjector<EnglishVipActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<EnglishVipPresenter> englishVipPresenterProvider;

  public EnglishVipActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<EnglishVipPresenter> englishVipPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.englishVipPresenterProvider = englishVipPresenterProvider;
  }

  public static MembersInjector<EnglishVipActivity> create(
      Provider<Navigator> navigatorProvider, Provider<LayoutInflater> inflaterProvider,
      Provider<EnglishVipPresenter> englishVipPresenterProvider) {
    return new EnglishVipActivity_MembersInjector(navigatorProvider, inflaterProvider, englishVipPresenterProvider);
  }

  /**
   * Supertype fields are set first, as JSR-330 requires, so the presenter is assigned last. get()
   * runs on each call, so repeated injection returns whatever each provider's binding yields.
   */
  @Override
  public void injectMembers(EnglishVipActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectEnglishVipPresenter(instance, englishVipPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.open_english_vip.EnglishVipActivity.englishVipPresenter")
  public static void injectEnglishVipPresenter(EnglishVipActivity instance,
      EnglishVipPresenter englishVipPresenter) {
    // The field is written directly from this class, so englishVipPresenter must not be private.
    instance.englishVipPresenter = englishVipPresenter;
  }
}
