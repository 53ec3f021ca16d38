/*
 * Builds IntegralPresenter objects by constructor injection only: get() asks the UserInteractor
 * provider for a value and passes it to newInstance, which calls the constructor with nothing set
 * afterwards.
 */
package com.melvora.mariner.activity.integral;

import com.melvora.mariner.domain.interactor.UserInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IntegralPresenter_Factory implements Factory<IntegralPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  public IntegralPresenter_Factory(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public IntegralPresenter get() {
    return newInstance(userInteractorProvider.get());
  }

  public static IntegralPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider) {
    return new IntegralPresenter_Factory(userInteractorProvider);
  }

  /**
   * Static and independent of any provider, so a caller that already holds a UserInteractor can
   * build the presenter without creating a factory.
   */
  public static IntegralPresenter newInstance(UserInteractor userInteractor) {
    return new IntegralPresenter(userInteractor);
  }
}
