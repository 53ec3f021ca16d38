/*
 * Fills the fetcher on a JlxxPresenter that has already been built, which is the same
 * post-construction step JlxxPresenter_Factory.get() performs. The provider is asked for a value
 * on every injectMembers call.
 */
package com.melvora.mariner.activity.jlxx;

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
public final class JlxxPresenter_MembersInjector implements MembersInjector<JlxxPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public JlxxPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<JlxxPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new JlxxPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(JlxxPresenter instance) {
    // Only the inherited fetcher is written; the UserInteractor comes in through the constructor
    // and is never touched here.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
