/*
 * Fills the injectable fields of a SheZhiActivity once the object already exists. injectMembers
 * takes one value from each of three providers and writes them in a fixed order. The navigator and
 * inflater go through the base activity's injector, and the presenter goes through the static
 * injectSheZhiPresenter. The providers are captured once at construction and never replaced, so
 * every injectMembers call asks them again; whether that gives shared or fresh objects depends on
 * how they were bound.
 */
package com.melvora.mariner.activity.shezhi;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("ALL")
public final class SheZhiActivity_MembersInjector implements MembersInjector<SheZhiActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<SheZhiPresenter> sheZhiPresenterProvider;

  public SheZhiActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SheZhiPresenter> sheZhiPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.sheZhiPresenterProvider = sheZhiPresenterProvider;
  }

  public static MembersInjector<SheZhiActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SheZhiPresenter> sheZhiPresenterProvider) {
    return new SheZhiActivity_MembersInjector(navigatorProvider, inflaterProvider, sheZhiPresenterProvider);
  }

  @Override
  public void injectMembers(SheZhiActivity instance) {
    // Base-class fields are written first, so the navigator and inflater are already set when the
    // presenter lands; each get() runs just before its own write.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectSheZhiPresenter(instance, sheZhiPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.shezhi.SheZhiActivity.sheZhiPresenter")
  public static void injectSheZhiPresenter(SheZhiActivity instance, SheZhiPresenter sheZhiPresenter) {
    // Direct store with no null check, so whatever the provider returned is kept; the field must
    // stay visible to this package for this assignment to compile.
    instance.sheZhiPresenter = sheZhiPresenter;
  }
}
