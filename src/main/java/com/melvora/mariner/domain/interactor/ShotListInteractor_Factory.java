/*
 * Supplies ShotListInteractor instances by resolving a ShotRepository from its provider and
 * passing it to newInstance, which constructs the interactor.
 */
package com.melvora.mariner.domain.interactor;

import com.melvora.mariner.domain.repository.ShotRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ShotListInteractor_Factory implements Factory<ShotListInteractor> {
  private final Provider<ShotRepository> shotRepositoryProvider;

  public ShotListInteractor_Factory(Provider<ShotRepository> shotRepositoryProvider) {
    this.shotRepositoryProvider = shotRepositoryProvider;
  }

  @Override
  public ShotListInteractor get() {
    // No instance is retained here; every call produces a fresh ShotListInteractor around the
    // repository that the provider currently returns.
    return newInstance(shotRepositoryProvider.get());
  }

  public static ShotListInteractor_Factory create(
      Provider<ShotRepository> shotRepositoryProvider) {
    return new ShotListInteractor_Factory(shotRepositoryProvider);
  }

  public static ShotListInteractor newInstance(ShotRepository repository) {
    return new ShotListInteractor(repository);
  }
}
