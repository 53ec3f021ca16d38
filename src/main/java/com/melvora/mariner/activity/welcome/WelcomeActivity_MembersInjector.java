/*
 * Fills the injectable fields of a WelcomeActivity: first the navigator and layout inflater on its
 * base activity, then its own presenter. One value is drawn from each provider per injectMembers
 * call, so sharing across activities depends on how the providers are bound.
 */
package com.melvora.mariner.activity.welcome;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<WelcomePresenter> welcomePresenterProvider;

  // Stores the three providers without calling them, so no dependency is built until injection.
  public WelcomeActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<WelcomePresenter> welcomePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.welcomePresenterProvider = welcomePresenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<WelcomePresenter> welcomePresenterProvider) {
    return new WelcomeActivity_MembersInjector(navigatorProvider, inflaterProvider, welcomePresenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // Base-class fields are set before the subclass field, so the presenter is the last value
    // assigned.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectWelcomePresenter(instance, welcomePresenterProvider.get());
  }

  // Assigns the field directly, which requires WelcomeActivity.welcomePresenter to be non-private
  // and in this package. The annotation records which field it targets.
  @InjectedFieldSignature("com.melvora.mariner.activity.welcome.WelcomeActivity.welcomePresenter")
  public static void injectWelcomePresenter(WelcomeActivity instance,
      WelcomePresenter welcomePresenter) {
    instance.welcomePresenter = welcomePresenter;
  }
}
