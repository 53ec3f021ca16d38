/*
 * Fills the navigator, layout inflater and rlInfoPresenter fields of a HelpActivity that already
 * exists. injectMembers takes one value from each of three providers. It writes the first two
 * through the BaseActivity injector's helpers and the presenter through the static
 * injectRlInfoPresenter, which can also be called on its own.
 */
package com.melvora.mariner.activity.help;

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
public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  // Supplies the HelpPresenter stored in the activity's rlInfoPresenter field.
  private final Provider<HelpPresenter> rlInfoPresenterProvider;

  public HelpActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<HelpPresenter> rlInfoPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.rlInfoPresenterProvider = rlInfoPresenterProvider;
  }

  // Same as calling the constructor, but returns the MembersInjector interface type.
  public static MembersInjector<HelpActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<HelpPresenter> rlInfoPresenterProvider) {
    return new HelpActivity_MembersInjector(navigatorProvider, inflaterProvider, rlInfoPresenterProvider);
  }

  // Calls get() on each provider on every call, so whether repeated injections share objects
  // depends on the providers passed in.
  @Override
  public void injectMembers(HelpActivity instance) {
    // The base class fields are written first, so the navigator and inflater are already set when
    // the presenter is assigned.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectRlInfoPresenter(instance, rlInfoPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.help.HelpActivity.rlInfoPresenter")
  public static void injectRlInfoPresenter(HelpActivity instance, HelpPresenter rlInfoPresenter) {
    instance.rlInfoPresenter = rlInfoPresenter;
  }
}
