/*
 * Sets the Fetcher on a FingerpostPresenter that already exists by delegating to the injector of
 * the ApiPresenter base class.
 */
package com.melvora.mariner.activity.fingerpost;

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
public final class FingerpostPresenter_MembersInjector implements MembersInjector<FingerpostPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public FingerpostPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<FingerpostPresenter> create(
      Provider<Fetcher> fetcherProvider) {
    return new FingerpostPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(FingerpostPresenter instance) {
    // The provider is asked on every call, so injecting the same presenter twice may replace its
    // Fetcher when the binding is unscoped.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
