/*
 * Completes a JlxxActivity that already exists by filling three fields from providers held since
 * construction. injectMembers asks each provider for one value per call and writes them in a fixed
 * order: the navigator and inflater declared by the base activity, through
 * BaseActivity_MembersInjector, then the activity's own jlxxPresenter field.
 */
package com.melvora.mariner.activity.jlxx;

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
public final class JlxxActivity_MembersInjector implements MembersInjector<JlxxActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  // get() is called on each injectMembers call, so whether two activities share a presenter
  // depends on how this provider was bound.
  private final Provider<JlxxPresenter> jlxxPresenterProvider;

  public JlxxActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<JlxxPresenter> jlxxPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.jlxxPresenterProvider = jlxxPresenterProvider;
  }

  public static MembersInjector<JlxxActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<JlxxPresenter> jlxxPresenterProvider) {
    return new JlxxActivity_MembersInjector(navigatorProvider, inflaterProvider, jlxxPresenterProvider);
  }

  @Override
  public void injectMembers(JlxxActivity instance) {
    // Base-class fields are set first, so the navigator and inflater are in place before the
    // presenter is assigned.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectJlxxPresenter(instance, jlxxPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.jlxx.JlxxActivity.jlxxPresenter")
  public static void injectJlxxPresenter(JlxxActivity instance, JlxxPresenter jlxxPresenter) {
    instance.jlxxPresenter = jlxxPresenter;
  }
}
