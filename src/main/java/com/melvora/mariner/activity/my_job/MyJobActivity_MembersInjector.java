/*
 * Fills the injectable fields of an already constructed MyJobActivity from three providers. The
 * navigator and inflater are set through BaseActivity_MembersInjector before the MyJobPresenter
 * field is set. Each injectMembers call invokes get() on all three providers, so repeat calls may
 * replace the fields with different instances unless the bindings are scoped.
 */
package com.melvora.mariner.activity.my_job;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyJobActivity_MembersInjector implements MembersInjector<MyJobActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<MyJobPresenter> myJobPresenterProvider;

  public MyJobActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<MyJobPresenter> myJobPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.myJobPresenterProvider = myJobPresenterProvider;
  }

  public static MembersInjector<MyJobActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<MyJobPresenter> myJobPresenterProvider) {
    return new MyJobActivity_MembersInjector(navigatorProvider, inflaterProvider, myJobPresenterProvider);
  }

  /**
   * The base-activity fields are filled before the subclass field, and this injector sets exactly
   * three fields.
   */
  @Override
  public void injectMembers(MyJobActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectMyJobPresenter(instance, myJobPresenterProvider.get());
  }

  /**
   * Direct field write, so myJobPresenter has to stay accessible from this package.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.my_job.MyJobActivity.myJobPresenter")
  public static void injectMyJobPresenter(MyJobActivity instance, MyJobPresenter myJobPresenter) {
    instance.myJobPresenter = myJobPresenter;
  }
}
