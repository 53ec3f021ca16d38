/*
 * Injects only the fetcher into an AuthPresenter that already exists, using the API presenter's
 * static helper. The user interactor is not handled here, because the presenter takes it in its
 * constructor.
 */
package com.melvora.mariner.activity.auth;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AuthPresenter_MembersInjector implements MembersInjector<AuthPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public AuthPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<AuthPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new AuthPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(AuthPresenter instance) {
    // get is called on every injection, so injecting the same presenter again overwrites its
    // fetcher with the provider's current result.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
