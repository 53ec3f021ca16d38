/*
 * Fills the injectable fields of a WszlActivity: first the navigator and layout inflater declared
 * on its base activity, then its own presenter. Each injectMembers call pulls one value from each
 * of the three providers, so whether instances are shared depends on how those providers are
 * bound.
 */
package com.melvora.mariner.activity.wszl;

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
public final class WszlActivity_MembersInjector implements MembersInjector<WszlActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<WszlPresenter> wszlPresenterProvider;

  // Only stores the providers, so no dependency is built until injectMembers runs.
  public WszlActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<WszlPresenter> wszlPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.wszlPresenterProvider = wszlPresenterProvider;
  }

  public static MembersInjector<WszlActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<WszlPresenter> wszlPresenterProvider) {
    return new WszlActivity_MembersInjector(navigatorProvider, inflaterProvider, wszlPresenterProvider);
  }

  @Override
  public void injectMembers(WszlActivity instance) {
    // Base-class fields are set before the subclass field, so the presenter is the last value
    // assigned.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectWszlPresenter(instance, wszlPresenterProvider.get());
  }

  // Writes the field directly, so WszlActivity.wszlPresenter must stay non-private and in this
  // package. The annotation names the field this method targets.
  @InjectedFieldSignature("com.melvora.mariner.activity.wszl.WszlActivity.wszlPresenter")
  public static void injectWszlPresenter(WszlActivity instance, WszlPresenter wszlPresenter) {
    instance.wszlPresenter = wszlPresenter;
  }
}
