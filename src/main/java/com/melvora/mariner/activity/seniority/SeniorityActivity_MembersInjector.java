/*
 * Fills the injectable fields of a SeniorityActivity that is already constructed. Its three
 * providers are stored by the constructor or create and are read only inside injectMembers. The
 * navigator and the inflater are set through the shared base-activity helpers, and the seniority
 * presenter is set through the static helper below. Each injection asks every provider again, so
 * how the presenter provider is bound decides whether separate activities see the same presenter.
 */
package com.melvora.mariner.activity.seniority;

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
public final class SeniorityActivity_MembersInjector implements MembersInjector<SeniorityActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<SeniorityPresenter> seniorityPresenterProvider;

  public SeniorityActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SeniorityPresenter> seniorityPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.seniorityPresenterProvider = seniorityPresenterProvider;
  }

  public static MembersInjector<SeniorityActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SeniorityPresenter> seniorityPresenterProvider) {
    return new SeniorityActivity_MembersInjector(navigatorProvider, inflaterProvider, seniorityPresenterProvider);
  }

  @Override
  public void injectMembers(SeniorityActivity instance) {
    // The inherited navigator and inflater are set before the subclass's own presenter field.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectSeniorityPresenter(instance, seniorityPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.seniority.SeniorityActivity.seniorityPresenter")
  public static void injectSeniorityPresenter(SeniorityActivity instance,
      SeniorityPresenter seniorityPresenter) {
    // A plain field write from outside the class, so the field has to be reachable within this
    // package and not private.
    instance.seniorityPresenter = seniorityPresenter;
  }
}
