/*
 * Sets up a MyResumeActivity by writing three values pulled from providers: the navigator and
 * layout inflater that belong to the base activity, followed by the activity's MyResumePresenter.
 * The providers are stored at construction. Each injectMembers call resolves all three and assigns
 * them to the instance. Base-class fields go through BaseActivity_MembersInjector helpers, while
 * the presenter field is assigned by this class.
 */
package com.melvora.mariner.activity.my_resume;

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
public final class MyResumeActivity_MembersInjector implements MembersInjector<MyResumeActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<MyResumePresenter> myResumePresenterProvider;

  public MyResumeActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<MyResumePresenter> myResumePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.myResumePresenterProvider = myResumePresenterProvider;
  }

  public static MembersInjector<MyResumeActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<MyResumePresenter> myResumePresenterProvider) {
    // Equivalent to the constructor; providers are only stored, not resolved.
    return new MyResumeActivity_MembersInjector(navigatorProvider, inflaterProvider, myResumePresenterProvider);
  }

  @Override
  public void injectMembers(MyResumeActivity instance) {
    // A fresh get is issued on every provider per call, in the order navigator, inflater,
    // presenter; sharing across activities depends on provider scoping.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectMyResumePresenter(instance, myResumePresenterProvider.get());
  }

  // Direct assignment from another class means MyResumeActivity.myResumePresenter must be
  // accessible from this package; a null presenter is stored without checks.
  @InjectedFieldSignature("com.melvora.mariner.activity.my_resume.MyResumeActivity.myResumePresenter")
  public static void injectMyResumePresenter(MyResumeActivity instance,
      MyResumePresenter myResumePresenter) {
    instance.myResumePresenter = myResumePresenter;
  }
}
