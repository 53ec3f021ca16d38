/*
 * Builds WelcomePresenter objects from a UserInteractor alone. Unlike the other presenters here,
 * no Fetcher is injected afterwards, so get() returns the constructor's result as is.
 */
package com.melvora.mariner.activity.welcome;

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
public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  public WelcomePresenter_Factory(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public WelcomePresenter get() {
    // Every get() calls the provider again and passes its result straight to the constructor.
    return newInstance(userInteractorProvider.get());
  }

  public static WelcomePresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider) {
    return new WelcomePresenter_Factory(userInteractorProvider);
  }

  public static WelcomePresenter newInstance(UserInteractor userInteractor) {
    return new WelcomePresenter(userInteractor);
  }
}
