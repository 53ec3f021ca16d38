/*
 * Creates LoginRegisterPresenter instances by constructing each with a UserInteractor and then
 * setting the inherited fetcher field through ApiPresenter_MembersInjector. Both values come from
 * providers held since create or the constructor. newInstance is the construction step on its own,
 * without the fetcher.
 */
package com.melvora.mariner.activity.login_register;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginRegisterPresenter_Factory implements Factory<LoginRegisterPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public LoginRegisterPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public LoginRegisterPresenter get() {
    LoginRegisterPresenter instance = newInstance(userInteractorProvider.get());
    // Field injection happens after construction, so the LoginRegisterPresenter constructor runs
    // before the fetcher is assigned and must not depend on it.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static LoginRegisterPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new LoginRegisterPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Leaves the fetcher uninjected; anyone calling this directly must set it themselves, as get()
  // does.
  public static LoginRegisterPresenter newInstance(UserInteractor userInteractor) {
    return new LoginRegisterPresenter(userInteractor);
  }
}
