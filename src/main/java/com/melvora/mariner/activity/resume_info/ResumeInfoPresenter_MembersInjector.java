/*
 * Sets only the Fetcher on an existing ResumeInfoPresenter, delegating to
 * ApiPresenter_MembersInjector, the same step ResumeInfoPresenter_Factory.get performs after
 * construction. The UserInteractor comes only through the constructor.
 */
package com.melvora.mariner.activity.resume_info;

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
public final class ResumeInfoPresenter_MembersInjector implements MembersInjector<ResumeInfoPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public ResumeInfoPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<ResumeInfoPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new ResumeInfoPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(ResumeInfoPresenter instance) {
    // Each call takes a new value from the provider, so repeated injection replaces the previous
    // fetcher.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
