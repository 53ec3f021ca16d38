/*
 * Injects only the Fetcher into an IntentionPresenter that was built elsewhere, matching the step
 * IntentionPresenter_Factory.get() runs after the constructor. The UserInteractor is not handled
 * because it is passed to the constructor, not set as a field.
 */
package com.melvora.mariner.activity.intention;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class IntentionPresenter_MembersInjector implements MembersInjector<IntentionPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public IntentionPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<IntentionPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new IntentionPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(IntentionPresenter instance) {
    // The fetcher field is declared on ApiPresenter, so the ApiPresenter injector sets it.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
