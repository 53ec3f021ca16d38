/*
 * Sets the fetcher on an existing LoginRegisterPresenter by repeating the step
 * LoginRegisterPresenter_Factory.get() takes after construction. On each injectMembers call it
 * obtains a value from the provider.
 */
package com.melvora.mariner.activity.login_register;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginRegisterPresenter_MembersInjector implements MembersInjector<LoginRegisterPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public LoginRegisterPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<LoginRegisterPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new LoginRegisterPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(LoginRegisterPresenter instance) {
    // Only the fetcher declared by the API presenter base is written here; the UserInteractor is a
    // constructor argument, outside the reach of field injection.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
