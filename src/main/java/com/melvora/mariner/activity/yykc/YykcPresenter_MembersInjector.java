/*
 * Sets the Fetcher on a YykcPresenter that already exists, the same step
 * YykcPresenter_Factory.get() performs after construction.
 */
package com.melvora.mariner.activity.yykc;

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
public final class YykcPresenter_MembersInjector implements MembersInjector<YykcPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public YykcPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<YykcPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new YykcPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(YykcPresenter instance) {
    // Delegates to the base API presenter's injector, so the field it fills belongs to that base
    // class. The provider is asked for a value on every call.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
