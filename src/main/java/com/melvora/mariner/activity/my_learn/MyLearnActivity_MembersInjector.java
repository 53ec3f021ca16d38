/*
 * Fills the injectable fields of a MyLearnActivity from three providers: the navigator and layout
 * inflater declared on the base activity, then the activity's own presenter. The constructor or
 * create captures the providers once. Each injectMembers call then pulls one value from each
 * provider and writes it into the given instance. The base-class fields go through
 * BaseActivity_MembersInjector's static helpers, while the presenter field is assigned by this
 * class.
 */
package com.melvora.mariner.activity.my_learn;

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
public final class MyLearnActivity_MembersInjector implements MembersInjector<MyLearnActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<MyLearnPresenter> myLearnPresenterProvider;

  public MyLearnActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<MyLearnPresenter> myLearnPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.myLearnPresenterProvider = myLearnPresenterProvider;
  }

  public static MembersInjector<MyLearnActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<MyLearnPresenter> myLearnPresenterProvider) {
    // Static entry point equivalent to the constructor; it only stores the providers and calls get
    // on none of them.
    return new MyLearnActivity_MembersInjector(navigatorProvider, inflaterProvider, myLearnPresenterProvider);
  }

  @Override
  public void injectMembers(MyLearnActivity instance) {
    // Every call asks each provider for a value, so whether activities share a navigator, inflater
    // or presenter depends on how those providers are scoped. Base fields are set before the
    // presenter field.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectMyLearnPresenter(instance, myLearnPresenterProvider.get());
  }

  // Assigns the field directly from outside the class, so MyLearnActivity.myLearnPresenter cannot
  // be private; a null argument is stored as is.
  @InjectedFieldSignature("com.melvora.mariner.activity.my_learn.MyLearnActivity.myLearnPresenter")
  public static void injectMyLearnPresenter(MyLearnActivity instance,
      MyLearnPresenter myLearnPresenter) {
    instance.myLearnPresenter = myLearnPresenter;
  }
}
