/*
 * Fills the injectable fields of an existing MyResumeListActivity: injectMembers asks each of
 * three providers for one value, writes the navigator and layout inflater through
 * BaseActivity_MembersInjector, and then writes the presenter through the static method below. The
 * providers are stored at construction and queried again on every injectMembers call.
 */
package com.melvora.mariner.activity.my_resume_list;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyResumeListActivity_MembersInjector implements MembersInjector<MyResumeListActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<MyResumeListPresenter> myResumeListPresenterProvider;

  public MyResumeListActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<MyResumeListPresenter> myResumeListPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.myResumeListPresenterProvider = myResumeListPresenterProvider;
  }

  public static MembersInjector<MyResumeListActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<MyResumeListPresenter> myResumeListPresenterProvider) {
    return new MyResumeListActivity_MembersInjector(navigatorProvider, inflaterProvider, myResumeListPresenterProvider);
  }

  @Override
  public void injectMembers(MyResumeListActivity instance) {
    // Inherited base fields are written before the presenter. Nothing here checks the providers
    // for null, so a null one throws NullPointerException at this point.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectMyResumeListPresenter(instance, myResumeListPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.my_resume_list.MyResumeListActivity.myResumeListPresenter")
  public static void injectMyResumeListPresenter(MyResumeListActivity instance, MyResumeListPresenter myResumeListPresenter) {
    // This is a direct field write, so the field must stay accessible from this package or this
    // class stops compiling.
    instance.myResumeListPresenter = myResumeListPresenter;
  }
}
