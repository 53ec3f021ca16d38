/*
 * Writes the Fetcher into a MyTbPresenter built elsewhere, repeating the one field step of the
 * presenter factory. The UserInteractor is not touched because it arrives only through the
 * constructor.
 */
package com.melvora.mariner.activity.mytb;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MyTbPresenter_MembersInjector implements MembersInjector<MyTbPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public MyTbPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<MyTbPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new MyTbPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(MyTbPresenter instance) {
    // Each call queries the provider again rather than reusing an earlier result.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
