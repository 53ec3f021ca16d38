/*
 * Sets only the Fetcher on an already constructed RegisterMarinerPresenter, delegating to
 * ApiPresenter_MembersInjector. This is the same call RegisterMarinerPresenter_Factory.get makes
 * after construction. The UserInteractor passes through the constructor and is not set here.
 */
package com.melvora.mariner.activity.register_mariner;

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
public final class RegisterMarinerPresenter_MembersInjector implements MembersInjector<RegisterMarinerPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public RegisterMarinerPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<RegisterMarinerPresenter> create(
      Provider<Fetcher> fetcherProvider) {
    return new RegisterMarinerPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(RegisterMarinerPresenter instance) {
    // A fresh value is requested from the provider on each call, so injecting again replaces the
    // fetcher.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
