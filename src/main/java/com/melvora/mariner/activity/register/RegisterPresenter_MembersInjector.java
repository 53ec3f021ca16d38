/*
 * Sets the fetcher on an existing RegisterPresenter through ApiPresenter_MembersInjector, which is
 * the same step RegisterPresenter_Factory.get takes after construction. It suits presenters that
 * were built through newInstance or by other code.
 */
package com.melvora.mariner.activity.register;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public RegisterPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<RegisterPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new RegisterPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // The provider is resolved once per call, so whether presenters share a fetcher depends on its
    // scope.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
