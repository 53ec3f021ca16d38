/*
 * Fills the injectable fields of a ReciteActivity: the navigator and layout inflater that its base
 * activity declares, and its own recite presenter. A caller builds one injector through create
 * with three providers and then calls injectMembers on each activity instance. Each call asks
 * every provider for a value, so the providers' scoping decides whether activities share objects.
 * The static injectRecitePresenter can set the presenter field without touching the base fields.
 */
package com.melvora.mariner.activity.recite;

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
public final class ReciteActivity_MembersInjector implements MembersInjector<ReciteActivity> {
  // The dependency stays unresolved until injectMembers runs, so it is looked up once per injected
  // activity rather than once per injector.
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<RecitePresenter> recitePresenterProvider;

  public ReciteActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<RecitePresenter> recitePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.recitePresenterProvider = recitePresenterProvider;
  }

  public static MembersInjector<ReciteActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<RecitePresenter> recitePresenterProvider) {
    return new ReciteActivity_MembersInjector(navigatorProvider, inflaterProvider, recitePresenterProvider);
  }

  @Override
  public void injectMembers(ReciteActivity instance) {
    // The base activity's fields are set through BaseActivity_MembersInjector, so the field
    // assignments are not repeated in this class.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectRecitePresenter(instance, recitePresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.recite.ReciteActivity.recitePresenter")
  public static void injectRecitePresenter(ReciteActivity instance,
      RecitePresenter recitePresenter) {
    // The field is written directly, so it must be non-private and reachable from this package;
    // the annotation names the exact field this method targets.
    instance.recitePresenter = recitePresenter;
  }
}
