/*
 * Sets the fetcher field on a DialogPresenter that already exists, delegating to
 * ApiPresenter_MembersInjector. No UserInteractor appears here since DialogPresenter_Factory
 * passes it to the constructor when building the presenter.
 */
package com.melvora.mariner.activity.dialog;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DialogPresenter_MembersInjector implements MembersInjector<DialogPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public DialogPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<DialogPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new DialogPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(DialogPresenter instance) {
    // Takes one Fetcher from the provider for each instance injected.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
