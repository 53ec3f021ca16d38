/*
 * Builds MyPresenter by constructor injection only. get() takes a UserInteractor from its provider
 * and hands it to newInstance, and sets no fields afterwards.
 */
package com.melvora.mariner.activity.my;

import com.melvora.mariner.domain.interactor.UserInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  public MyPresenter_Factory(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public MyPresenter get() {
    return newInstance(userInteractorProvider.get());
  }

  public static MyPresenter_Factory create(Provider<UserInteractor> userInteractorProvider) {
    return new MyPresenter_Factory(userInteractorProvider);
  }

  /**
   * Skips the provider, so a caller that already holds a UserInteractor can build the presenter
   * directly.
   */
  public static MyPresenter newInstance(UserInteractor userInteractor) {
    return new MyPresenter(userInteractor);
  }
}
