/*
 * Injects only the Fetcher into an existing MyMessagePresenter, using
 * ApiPresenter_MembersInjector.injectFetcher with a value pulled from the stored provider on every
 * injectMembers call. The UserInteractor is supplied through the constructor elsewhere and is left
 * untouched here.
 */
package com.melvora.mariner.activity.my_message;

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
public final class MyMessagePresenter_MembersInjector implements MembersInjector<MyMessagePresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public MyMessagePresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<MyMessagePresenter> create(Provider<Fetcher> fetcherProvider) {
    return new MyMessagePresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(MyMessagePresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
