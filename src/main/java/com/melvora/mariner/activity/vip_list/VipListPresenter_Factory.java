/*
 * Produces a VipListPresenter by constructing it with a UserInteractor and then injecting a
 * Fetcher into a field via ApiPresenter_MembersInjector. newInstance covers only construction, so
 * a presenter obtained from it gets no Fetcher from this class.
 */
package com.melvora.mariner.activity.vip_list;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VipListPresenter_Factory implements Factory<VipListPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public VipListPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  /**
   * Field injection follows construction because it needs the object; the two providers are each
   * queried once per call.
   */
  @Override
  public VipListPresenter get() {
    VipListPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static VipListPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new VipListPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Static so an instance can be built without a factory object or providers.
   */
  public static VipListPresenter newInstance(UserInteractor userInteractor) {
    return new VipListPresenter(userInteractor);
  }
}
