/*
 * Builds DispatchPresenter objects by constructor injection. get() takes a UserInteractor from the
 * stored provider and passes it to newInstance, which calls the constructor, so each get() call
 * returns a new presenter.
 */
package com.melvora.mariner.activity.dispatch;

import com.melvora.mariner.domain.interactor.UserInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DispatchPresenter_Factory implements Factory<DispatchPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  public DispatchPresenter_Factory(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public DispatchPresenter get() {
    return newInstance(userInteractorProvider.get());
  }

  public static DispatchPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider) {
    return new DispatchPresenter_Factory(userInteractorProvider);
  }

  /**
   * Bypasses the provider and builds the presenter directly from the UserInteractor it is given;
   * get() goes through this method.
   */
  public static DispatchPresenter newInstance(UserInteractor userInteractor) {
    return new DispatchPresenter(userInteractor);
  }
}
