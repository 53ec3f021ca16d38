/*
 * Injects the Fetcher into an existing ForgetPsPresenter through the ApiPresenter base-class
 * injector, and sets no other member.
 */
package com.melvora.mariner.activity.forget_ps;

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
public final class ForgetPsPresenter_MembersInjector implements MembersInjector<ForgetPsPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public ForgetPsPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<ForgetPsPresenter> create(
      Provider<Fetcher> fetcherProvider) {
    return new ForgetPsPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(ForgetPsPresenter instance) {
    // Each call reads the provider again, so a repeated injection can swap in another Fetcher if
    // the binding is not scoped.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
