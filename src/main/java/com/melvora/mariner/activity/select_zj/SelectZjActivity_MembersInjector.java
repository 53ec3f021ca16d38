/*
 * Fills the injectable fields of a SelectZjActivity that already exists. injectMembers reads one
 * value from each of three providers held since construction and stores them. The navigator and
 * the layout inflater go through the base-activity injector's static helpers, and the presenter
 * goes through this class's own helper. Nothing is resolved until an activity is handed in, and
 * each call asks every provider again, so the provider's binding decides whether activities share
 * a presenter.
 */
package com.melvora.mariner.activity.select_zj;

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
public final class SelectZjActivity_MembersInjector implements MembersInjector<SelectZjActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<SelectZjPresenter> selectZjPresenterProvider;

  public SelectZjActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SelectZjPresenter> selectZjPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.selectZjPresenterProvider = selectZjPresenterProvider;
  }

  public static MembersInjector<SelectZjActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SelectZjPresenter> selectZjPresenterProvider) {
    return new SelectZjActivity_MembersInjector(navigatorProvider, inflaterProvider, selectZjPresenterProvider);
  }

  @Override
  public void injectMembers(SelectZjActivity instance) {
    // The base-class fields are set first and the subclass presenter field last, so the presenter
    // is the final value stored.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectSelectZjPresenter(instance, selectZjPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.select_zj.SelectZjActivity.selectZjPresenter")
  public static void injectSelectZjPresenter(SelectZjActivity instance,
      SelectZjPresenter selectZjPresenter) {
    // Because another class assigns this field directly, the field cannot be private and must stay
    // visible within this package.
    instance.selectZjPresenter = selectZjPresenter;
  }
}
