/*
 * Fills the injectable fields of an IntentionActivity after the framework has created it. Three
 * providers are stored when the injector is built, and injectMembers takes one value from each in
 * turn. The navigator and the inflater are passed to the base-activity injector, and the
 * IntentionPresenter goes straight into the activity's own field.
 */
package com.melvora.mariner.activity.intention;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class IntentionActivity_MembersInjector implements MembersInjector<IntentionActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<IntentionPresenter> intentionPresenterProvider;

  public IntentionActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<IntentionPresenter> intentionPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.intentionPresenterProvider = intentionPresenterProvider;
  }

  public static MembersInjector<IntentionActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<IntentionPresenter> intentionPresenterProvider) {
    return new IntentionActivity_MembersInjector(navigatorProvider, inflaterProvider, intentionPresenterProvider);
  }

  @Override
  public void injectMembers(IntentionActivity instance) {
    // Fields inherited from the base activity are filled first, through the shared base injector,
    // before the field that belongs to this screen.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    // The provider is asked on every injection, so whether two activities get the same presenter
    // is decided by its binding, not here.
    injectIntentionPresenter(instance, intentionPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.intention.IntentionActivity.intentionPresenter")
  public static void injectIntentionPresenter(IntentionActivity instance,
      IntentionPresenter intentionPresenter) {
    // Assigning from outside the class requires intentionPresenter to be non-private in
    // IntentionActivity; the annotation above names the field this method writes.
    instance.intentionPresenter = intentionPresenter;
  }
}
