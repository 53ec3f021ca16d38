/*
 * Sets the Fetcher on an EnglishExamPresenter that already exists, handing the write to the
 * ApiPresenter injector. This is the same step EnglishExamPresenter_Factory.get() performs after
 * construction, but here nothing is constructed.
 */
package com.melvora.mariner.activity.english_exam;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class EnglishExamPresenter_MembersInjector
    implements MembersInjector<EnglishExamPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public EnglishExamPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<EnglishExamPresenter> create(
      Provider<Fetcher> fetcherProvider) {
    return new EnglishExamPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(EnglishExamPresenter instance) {
    // fetcherProvider.get() runs on every injection, so injecting twice can assign a different
    // Fetcher, depending on what the provider returns.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
