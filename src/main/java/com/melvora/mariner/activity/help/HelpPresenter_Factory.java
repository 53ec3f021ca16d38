/*
 * Builds HelpPresenter objects in two stages: the constructor receives a UserInteractor, then a
 * Fetcher is written into the presenter through the ApiPresenter injector. get() runs both stages
 * with values from the two providers, while newInstance runs only the first.
 */
package com.melvora.mariner.activity.help;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public HelpPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public HelpPresenter get() {
    HelpPresenter instance = newInstance(userInteractorProvider.get());
    // The fetcher is set only after the constructor returns, so code in the HelpPresenter
    // constructor cannot use it yet.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static HelpPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new HelpPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Leaves the fetcher unset; HelpPresenter_MembersInjector can supply it afterward.
  public static HelpPresenter newInstance(UserInteractor userInteractor) {
    return new HelpPresenter(userInteractor);
  }
}
