/*
 * Builds PublishPresenter instances in two steps. get constructs one through newInstance with a
 * UserInteractor, then sets the Fetcher inherited from the API presenter base through that base's
 * member injector, and returns the finished presenter.
 */
package com.melvora.mariner.activity.publish;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PublishPresenter_Factory implements Factory<PublishPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public PublishPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public PublishPresenter get() {
    // The constructor runs before the fetcher is supplied on the next line, so constructor code
    // cannot rely on having a fetcher.
    PublishPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static PublishPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new PublishPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * This takes only the constructor argument, so a presenter made here alone still has no fetcher
   * injected.
   */
  public static PublishPresenter newInstance(UserInteractor userInteractor) {
    return new PublishPresenter(userInteractor);
  }
}
