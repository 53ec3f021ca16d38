/*
 * Fills the navigator, inflater and presenter fields of an OrderActivity that has already been
 * constructed. The values come from three Providers kept here and queried only when injectMembers
 * runs. BaseActivity_MembersInjector handles the two base-activity fields, and the static helper
 * below sets orderPresenter and can be called without the other two.
 */
package com.melvora.mariner.activity.order;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<OrderPresenter> orderPresenterProvider;

  public OrderActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<OrderPresenter> orderPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.orderPresenterProvider = orderPresenterProvider;
  }

  public static MembersInjector<OrderActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<OrderPresenter> orderPresenterProvider) {
    return new OrderActivity_MembersInjector(navigatorProvider, inflaterProvider, orderPresenterProvider);
  }

  /**
   * Supertype fields are set first, the order JSR-330 requires. Each call invokes get() on all
   * three providers, so repeated injection yields whatever each binding supplies.
   */
  @Override
  public void injectMembers(OrderActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectOrderPresenter(instance, orderPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.order.OrderActivity.orderPresenter")
  public static void injectOrderPresenter(OrderActivity instance,
      OrderPresenter orderPresenter) {
    // Writing the field directly from this class requires orderPresenter to be non-private.
    instance.orderPresenter = orderPresenter;
  }
}
