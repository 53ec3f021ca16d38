/*
 * Fills the navigator, layout inflater and huiguPresenter fields of an existing HuiguActivity.
 * injectMembers draws one value from each of three providers. It writes the first two through the
 * BaseActivity injector's helpers and the presenter through the static injectHuiguPresenter, which
 * can also be used on its own.
 */
package com.melvora.mariner.activity.huigu;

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
public final class HuiguActivity_MembersInjector implements MembersInjector<HuiguActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  // When wired to HuiguPresenter_Factory, each get() yields a new presenter whose fetcher is
  // already set.
  private final Provider<HuiguPresenter> huiguPresenterProvider;

  public HuiguActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<HuiguPresenter> huiguPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.huiguPresenterProvider = huiguPresenterProvider;
  }

  public static MembersInjector<HuiguActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<HuiguPresenter> huiguPresenterProvider) {
    return new HuiguActivity_MembersInjector(navigatorProvider, inflaterProvider, huiguPresenterProvider);
  }

  @Override
  public void injectMembers(HuiguActivity instance) {
    // Fields declared on the base activity are written before the presenter, so the navigator and
    // inflater are both in place by then.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectHuiguPresenter(instance, huiguPresenterProvider.get());
  }

  // Assigns the field directly, so HuiguActivity.huiguPresenter must be reachable from this
  // package.
  @InjectedFieldSignature("com.melvora.mariner.activity.huigu.HuiguActivity.huiguPresenter")
  public static void injectHuiguPresenter(HuiguActivity instance, HuiguPresenter huiguPresenter) {
    instance.huiguPresenter = huiguPresenter;
  }
}
