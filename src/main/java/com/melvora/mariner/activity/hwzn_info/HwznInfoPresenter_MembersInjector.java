/*
 * Injects the Fetcher into a HwznInfoPresenter built elsewhere. It does the same field step that
 * HwznInfoPresenter_Factory.get performs after construction, and leaves the constructor-supplied
 * UserInteractor alone.
 */
package com.melvora.mariner.activity.hwzn_info;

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
public final class HwznInfoPresenter_MembersInjector implements MembersInjector<HwznInfoPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public HwznInfoPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<HwznInfoPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new HwznInfoPresenter_MembersInjector(fetcherProvider);
  }

  // Each call pulls a fetcher from the provider again and replaces the one already stored on the
  // presenter.
  @Override
  public void injectMembers(HwznInfoPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
