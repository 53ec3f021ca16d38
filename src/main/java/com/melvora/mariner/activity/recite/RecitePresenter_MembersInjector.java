/*
 * Sets the fetcher on a RecitePresenter that already exists, through ApiPresenter_MembersInjector.
 * The field is assigned the same way as in RecitePresenter_Factory.get, so this suits presenters
 * made by newInstance.
 */
package com.melvora.mariner.activity.recite;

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
public final class RecitePresenter_MembersInjector implements MembersInjector<RecitePresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public RecitePresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<RecitePresenter> create(Provider<Fetcher> fetcherProvider) {
    return new RecitePresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(RecitePresenter instance) {
    // The provider is asked on every call, so injecting two presenters may or may not give them
    // the same fetcher, depending on how the provider is scoped.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
