/*
 * Fills the injectable fields of a DispatchActivity that already exists. injectMembers takes one
 * value from each of the three providers stored at construction and writes them in a fixed order:
 * first the navigator and inflater through the base activity's injector, then the dispatch
 * presenter through this class's static helper. The providers are asked again on every
 * injectMembers call, so a second injection receives whatever the providers return at that time.
 */
package com.melvora.mariner.activity.dispatch;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DispatchActivity_MembersInjector
    implements MembersInjector<DispatchActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<DispatchPresenter> dispatchPresenterProvider;

  public DispatchActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<DispatchPresenter> dispatchPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.dispatchPresenterProvider = dispatchPresenterProvider;
  }

  /**
   * Static entry point that does the same as the constructor but returns the MembersInjector
   * interface type, so callers depend only on that interface.
   */
  public static MembersInjector<DispatchActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<DispatchPresenter> dispatchPresenterProvider) {
    return new DispatchActivity_MembersInjector(navigatorProvider, inflaterProvider, dispatchPresenterProvider);
  }

  @Override
  public void injectMembers(DispatchActivity instance) {
    // The base-class fields are written before the subclass field, so the navigator and inflater
    // are already set when dispatchPresenter is assigned.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectDispatchPresenter(instance, dispatchPresenterProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so DispatchActivity.dispatchPresenter
   * has to stay visible within this package; the annotation records that field's fully qualified
   * name.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.dispatch.DispatchActivity.dispatchPresenter")
  public static void injectDispatchPresenter(DispatchActivity instance,
      DispatchPresenter dispatchPresenter) {
    instance.dispatchPresenter = dispatchPresenter;
  }
}
