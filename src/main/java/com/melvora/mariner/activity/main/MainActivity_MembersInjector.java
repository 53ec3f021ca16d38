/*
 * Completes a MainActivity that already exists by writing three fields from providers kept since
 * construction. injectMembers asks each provider for a value once per call. It sets the navigator
 * and inflater declared by the base activity through BaseActivity_MembersInjector, and then the
 * activity's own mainPresenter field.
 */
package com.melvora.mariner.activity.main;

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
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  // get() is called on every injectMembers call, so presenter sharing across activities depends on
  // the binding behind this provider.
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<MainPresenter> mainPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivity_MembersInjector(navigatorProvider, inflaterProvider, mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base-class fields come first, so the navigator and inflater are already set when
    // mainPresenter is assigned.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.main.MainActivity.mainPresenter")
  public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
