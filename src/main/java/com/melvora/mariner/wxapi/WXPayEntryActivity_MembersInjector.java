/*
 * Fills a WXPayEntryActivity from three Dagger providers. The navigator and inflater fields
 * declared by the base activity are set through its injector, and the wXPayEntryPresenter field is
 * set here. A caller gets the injector from create and hands an already constructed activity to
 * injectMembers, since the activity itself is never created in this class.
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
public final class WXPayEntryActivity_MembersInjector implements MembersInjector<WXPayEntryActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<WXPayEntryPresenter> wXPayEntryPresenterProvider;

  public WXPayEntryActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<WXPayEntryPresenter> wXPayEntryPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.wXPayEntryPresenterProvider = wXPayEntryPresenterProvider;
  }

  public static MembersInjector<WXPayEntryActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<WXPayEntryPresenter> wXPayEntryPresenterProvider) {
    return new WXPayEntryActivity_MembersInjector(navigatorProvider, inflaterProvider, wXPayEntryPresenterProvider);
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    // Inherited fields come first and the presenter last, with one get() per provider on each
    // injectMembers call.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectWXPayEntryPresenter(instance, wXPayEntryPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.wxapi.WXPayEntryActivity.wXPayEntryPresenter")
  public static void injectWXPayEntryPresenter(WXPayEntryActivity instance,
      WXPayEntryPresenter wXPayEntryPresenter) {
    // Because this is a direct assignment, the field must be accessible from this package, and the
    // value is stored unchecked, null included.
    instance.wXPayEntryPresenter = wXPayEntryPresenter;
  }
}
