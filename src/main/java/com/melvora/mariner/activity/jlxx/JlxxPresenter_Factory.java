/*
 * Builds JlxxPresenter objects in two steps. The constructor receives a UserInteractor from one
 * provider, and then the fetcher field from the API presenter base is set from a second provider
 * through ApiPresenter_MembersInjector. create only wraps the two providers, while newInstance
 * performs construction alone.
 */
package com.melvora.mariner.activity.jlxx;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JlxxPresenter_Factory implements Factory<JlxxPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public JlxxPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public JlxxPresenter get() {
    JlxxPresenter instance = newInstance(userInteractorProvider.get());
    // The fetcher is assigned only after the constructor returns, so code in the JlxxPresenter
    // constructor cannot rely on it.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static JlxxPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new JlxxPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // The returned presenter has no fetcher injected yet; the caller has to supply one separately,
  // as get() does.
  public static JlxxPresenter newInstance(UserInteractor userInteractor) {
    return new JlxxPresenter(userInteractor);
  }
}
