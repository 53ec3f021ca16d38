/*
 * Writes a Fetcher into an existing HelpPresenter through the ApiPresenter injector. This is the
 * same step HelpPresenter_Factory.get performs after construction, so it also works on a presenter
 * built without that factory.
 */
package com.melvora.mariner.activity.help;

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
public final class HelpPresenter_MembersInjector implements MembersInjector<HelpPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public HelpPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<HelpPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new HelpPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(HelpPresenter instance) {
    // Asks the provider for a Fetcher on every call, then hands it to the ApiPresenter injector's
    // helper.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
