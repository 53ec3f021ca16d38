/*
 * Fills the fields of a WXEntryActivity from three Dagger providers. The navigator and inflater
 * fields come from the base activity and are set through its injector, while the presenter field
 * is set here. A caller gets this injector from create and passes an already constructed activity
 * to injectMembers, because this class never creates the activity.
 */
package com.melvora.mariner.wxapi;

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
public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<WXEntryPresenter> wXEntryPresenterProvider;

  public WXEntryActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<WXEntryPresenter> wXEntryPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.wXEntryPresenterProvider = wXEntryPresenterProvider;
  }

  public static MembersInjector<WXEntryActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<WXEntryPresenter> wXEntryPresenterProvider) {
    return new WXEntryActivity_MembersInjector(navigatorProvider, inflaterProvider, wXEntryPresenterProvider);
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    // Each provider is asked once per call. Inherited BaseActivity fields are filled before the
    // subclass field, so the presenter is set last.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectWXEntryPresenter(instance, wXEntryPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.wxapi.WXEntryActivity.wXEntryPresenter")
  public static void injectWXEntryPresenter(WXEntryActivity instance,
      WXEntryPresenter wXEntryPresenter) {
    // This is a plain field write, so wXEntryPresenter must be visible within this package, and
    // whatever value is passed, null included, is stored as given.
    instance.wXEntryPresenter = wXEntryPresenter;
  }
}
