/*
 * Sets the injectable fields of a HeadActivity for Dagger: the Navigator and LayoutInflater
 * declared in the base activity, then the activity's own HeadPresenter. The providers are stored
 * at construction, and each is read once per injectMembers call.
 */
package com.melvora.mariner.activity.head;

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
public final class HeadActivity_MembersInjector implements MembersInjector<HeadActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<HeadPresenter> headPresenterProvider;

  public HeadActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<HeadPresenter> headPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.headPresenterProvider = headPresenterProvider;
  }

  public static MembersInjector<HeadActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<HeadPresenter> headPresenterProvider) {
    return new HeadActivity_MembersInjector(navigatorProvider, inflaterProvider, headPresenterProvider);
  }

  @Override
  public void injectMembers(HeadActivity instance) {
    // Base-activity fields are set before the subclass field, following Dagger's supertype-first
    // order.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    // get is called here on every injection, so whether two activities share one HeadPresenter
    // depends on that binding's scope.
    injectHeadPresenter(instance, headPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.head.HeadActivity.headPresenter")
  public static void injectHeadPresenter(HeadActivity instance, HeadPresenter headPresenter) {
    // Writes the field directly, so headPresenter must not be private; the annotation records the
    // target field.
    instance.headPresenter = headPresenter;
  }
}
