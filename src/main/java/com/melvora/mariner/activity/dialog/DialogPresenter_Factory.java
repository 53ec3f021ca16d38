/*
 * Builds a DialogPresenter by constructing it with a UserInteractor and then assigning a Fetcher
 * field through ApiPresenter_MembersInjector. create only wraps the providers, while each get call
 * makes a new presenter and pulls one object from each provider.
 */
package com.melvora.mariner.activity.dialog;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DialogPresenter_Factory implements Factory<DialogPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public DialogPresenter_Factory(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public DialogPresenter get() {
    // Because construction happens before field injection, the DialogPresenter constructor cannot
    // yet use the fetcher.
    DialogPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static DialogPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new DialogPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Does the constructor step alone; the fetcher stays unset until something like
   * DialogPresenter_MembersInjector assigns it.
   */
  public static DialogPresenter newInstance(UserInteractor userInteractor) {
    return new DialogPresenter(userInteractor);
  }
}
