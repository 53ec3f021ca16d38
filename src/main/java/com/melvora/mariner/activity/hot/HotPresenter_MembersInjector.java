/*
 * Supplies a Fetcher to an existing HotPresenter by calling the ApiPresenter injector's helper.
 * This repeats the step HotPresenter_Factory.get takes right after construction, and it touches no
 * other field.
 */
package com.melvora.mariner.activity.hot;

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
public final class HotPresenter_MembersInjector implements MembersInjector<HotPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public HotPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<HotPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new HotPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(HotPresenter instance) {
    // Makes a new get() call on each injection, so the presenter receives whatever the provider
    // hands out at that moment.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
