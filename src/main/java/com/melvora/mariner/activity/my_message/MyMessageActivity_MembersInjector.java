/*
 * Populates a MyMessageActivity's injectable fields from three providers: navigator and layout
 * inflater, which belong to the base activity, and the activity's own MyMessagePresenter.
 * Providers are captured once at construction. Each injectMembers call pulls one value from every
 * provider and writes it into the instance passed in. Base fields are set through
 * BaseActivity_MembersInjector, and the presenter field is set by this class.
 */
package com.melvora.mariner.activity.my_message;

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
public final class MyMessageActivity_MembersInjector implements MembersInjector<MyMessageActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<MyMessagePresenter> myMessagePresenterProvider;

  public MyMessageActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<MyMessagePresenter> myMessagePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.myMessagePresenterProvider = myMessagePresenterProvider;
  }

  public static MembersInjector<MyMessageActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<MyMessagePresenter> myMessagePresenterProvider) {
    // Same as calling the constructor; no provider is queried here, so nothing is resolved until
    // injectMembers runs.
    return new MyMessageActivity_MembersInjector(navigatorProvider, inflaterProvider, myMessagePresenterProvider);
  }

  @Override
  public void injectMembers(MyMessageActivity instance) {
    // Navigator and inflater are written before the presenter, and each call requests new values
    // from the providers. Whether those values are shared depends on the providers' scoping.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectMyMessagePresenter(instance, myMessagePresenterProvider.get());
  }

  // Writes the field directly, which requires MyMessageActivity.myMessagePresenter to be
  // non-private and in this package or otherwise visible; null is stored unchanged.
  @InjectedFieldSignature("com.melvora.mariner.activity.my_message.MyMessageActivity.myMessagePresenter")
  public static void injectMyMessagePresenter(MyMessageActivity instance,
      MyMessagePresenter myMessagePresenter) {
    instance.myMessagePresenter = myMessagePresenter;
  }
}
