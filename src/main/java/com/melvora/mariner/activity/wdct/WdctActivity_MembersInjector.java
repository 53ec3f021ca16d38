/*
 * Fills the injectable fields of a WdctActivity: first the navigator and layout inflater declared
 * on its base activity, then its own presenter. Each injectMembers call pulls one value from each
 * of the three providers, so whether instances are shared depends on how those providers are
 * bound.
 */
package com.melvora.mariner.activity.wdct;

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
public final class WdctActivity_MembersInjector implements MembersInjector<WdctActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<WdctPresenter> wdctPresenterProvider;

  // Only stores the providers, so no dependency is built until injectMembers runs.
  public WdctActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<WdctPresenter> wdctPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.wdctPresenterProvider = wdctPresenterProvider;
  }

  public static MembersInjector<WdctActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<WdctPresenter> wdctPresenterProvider) {
    return new WdctActivity_MembersInjector(navigatorProvider, inflaterProvider, wdctPresenterProvider);
  }

  @Override
  public void injectMembers(WdctActivity instance) {
    // Base-class fields are set before the subclass field, so the presenter is the last value
    // assigned.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectWdctPresenter(instance, wdctPresenterProvider.get());
  }

  // Writes the field directly, so WdctActivity.wdctPresenter must stay non-private and in this
  // package. The annotation names the field this method targets.
  @InjectedFieldSignature("com.melvora.mariner.activity.wdct.WdctActivity.wdctPresenter")
  public static void injectWdctPresenter(WdctActivity instance, WdctPresenter wdctPresenter) {
    instance.wdctPresenter = wdctPresenter;
  }
}
