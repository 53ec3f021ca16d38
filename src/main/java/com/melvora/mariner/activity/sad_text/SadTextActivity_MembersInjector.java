/*
 * Fills the injectable fields of a SadTextActivity that already exists. The Navigator and
 * LayoutInflater are set through BaseActivity_MembersInjector, and the SadTextPresenter is written
 * straight into the activity. The three providers are kept from construction, and each one is
 * asked for exactly one value per injectMembers call.
 */
package com.melvora.mariner.activity.sad_text;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SadTextActivity_MembersInjector implements MembersInjector<SadTextActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<SadTextPresenter> sadTextPresenterProvider;

  public SadTextActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SadTextPresenter> sadTextPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.sadTextPresenterProvider = sadTextPresenterProvider;
  }

  public static MembersInjector<SadTextActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SadTextPresenter> sadTextPresenterProvider) {
    return new SadTextActivity_MembersInjector(
        navigatorProvider, inflaterProvider, sadTextPresenterProvider);
  }

  @Override
  public void injectMembers(SadTextActivity instance) {
    // Fields handled by the base injector are set first, then the one field this activity type
    // adds, so every activity injector assigns the shared fields the same way.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectSadTextPresenter(instance, sadTextPresenterProvider.get());
  }

  /**
   * The field is assigned directly from this class, so sadTextPresenter must not be private in
   * SadTextActivity; the annotation string records which field this method writes.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.sad_text.SadTextActivity.sadTextPresenter")
  public static void injectSadTextPresenter(
      SadTextActivity instance, SadTextPresenter sadTextPresenter) {
    instance.sadTextPresenter = sadTextPresenter;
  }
}
