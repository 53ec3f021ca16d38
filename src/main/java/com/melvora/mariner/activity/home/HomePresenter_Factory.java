/*
 * Builds HomePresenter objects by passing a UserInteractor from its provider to the constructor.
 * Unlike the other presenter factories here, no Fetcher is injected afterward, so get() does
 * nothing beyond newInstance.
 */
package com.melvora.mariner.activity.home;

import com.melvora.mariner.domain.interactor.UserInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  public HomePresenter_Factory(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public HomePresenter get() {
    // One UserInteractor is requested per get() call.
    return newInstance(userInteractorProvider.get());
  }

  public static HomePresenter_Factory create(Provider<UserInteractor> userInteractorProvider) {
    return new HomePresenter_Factory(userInteractorProvider);
  }

  public static HomePresenter newInstance(UserInteractor userInteractor) {
    return new HomePresenter(userInteractor);
  }
}
