/*
 * Fills the injectable fields of a YykcActivity: first the navigator and layout inflater declared
 * on its base activity, then its own presenter. Each injectMembers call pulls one value from each
 * of the three providers, so whether instances are shared depends on how those providers are
 * bound.
 */
package com.melvora.mariner.activity.yykc;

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
public final class YykcActivity_MembersInjector implements MembersInjector<YykcActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<YykcPresenter> yykcPresenterProvider;

  // Only stores the providers, so no dependency is built until injectMembers runs.
  public YykcActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<YykcPresenter> yykcPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.yykcPresenterProvider = yykcPresenterProvider;
  }

  public static MembersInjector<YykcActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<YykcPresenter> yykcPresenterProvider) {
    return new YykcActivity_MembersInjector(navigatorProvider, inflaterProvider, yykcPresenterProvider);
  }

  @Override
  public void injectMembers(YykcActivity instance) {
    // Base-class fields are set before the subclass field, so the presenter is the last value
    // assigned.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectYykcPresenter(instance, yykcPresenterProvider.get());
  }

  // Writes the field directly, so YykcActivity.yykcPresenter must stay non-private and in this
  // package. The annotation names the field this method targets.
  @InjectedFieldSignature("com.melvora.mariner.activity.yykc.YykcActivity.yykcPresenter")
  public static void injectYykcPresenter(YykcActivity instance, YykcPresenter yykcPresenter) {
    instance.yykcPresenter = yykcPresenter;
  }
}
