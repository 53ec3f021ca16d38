/*
 * Sets the fetcher on a RegisterCompanyPresenter that already exists, through
 * ApiPresenter_MembersInjector. This is the same step RegisterCompanyPresenter_Factory.get
 * performs after construction, so it suits presenters built through newInstance.
 */
package com.melvora.mariner.activity.register_company;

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
public final class RegisterCompanyPresenter_MembersInjector implements MembersInjector<RegisterCompanyPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public RegisterCompanyPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<RegisterCompanyPresenter> create(
      Provider<Fetcher> fetcherProvider) {
    return new RegisterCompanyPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(RegisterCompanyPresenter instance) {
    // The provider is asked on every call, so the fetcher's scope decides whether presenters share
    // one instance.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
