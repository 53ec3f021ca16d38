/*
 * Fills the injectable fields of an IntegralActivity that already exists, which is needed because
 * the Android framework creates activities itself and no constructor can receive these values.
 * Three providers are held from construction, and each injectMembers call takes one value from
 * each. The navigator and the inflater are set through the base-activity injector, and the
 * presenter is written straight into the activity's own field.
 */
package com.melvora.mariner.activity.integral;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class IntegralActivity_MembersInjector implements MembersInjector<IntegralActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<IntegralPresenter> integralPresenterProvider;

  public IntegralActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<IntegralPresenter> integralPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.integralPresenterProvider = integralPresenterProvider;
  }

  public static MembersInjector<IntegralActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<IntegralPresenter> integralPresenterProvider) {
    return new IntegralActivity_MembersInjector(navigatorProvider, inflaterProvider, integralPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralActivity instance) {
    // The base-class fields are set through BaseActivity_MembersInjector, so the way those two
    // fields are set lives in one place for every activity injector; the screen-specific presenter
    // is set last.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    // Whether this is a new IntegralPresenter or a shared one depends on how the provider is
    // bound, not on this class.
    injectIntegralPresenter(instance, integralPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.integral.IntegralActivity.integralPresenter")
  public static void injectIntegralPresenter(IntegralActivity instance,
      IntegralPresenter integralPresenter) {
    // Because another class assigns this field directly, integralPresenter cannot be private in
    // IntegralActivity; the annotation above records the field's fully qualified name.
    instance.integralPresenter = integralPresenter;
  }
}
