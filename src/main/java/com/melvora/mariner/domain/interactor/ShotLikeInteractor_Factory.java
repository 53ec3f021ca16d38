/*
 * Supplies ShotLikeInteractor instances. get() takes a ShotRepository from shotRepositoryProvider
 * and passes it to the static newInstance, which runs the constructor directly.
 */
package com.melvora.mariner.domain.interactor;

import com.melvora.mariner.domain.repository.ShotRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ShotLikeInteractor_Factory
    implements Factory<ShotLikeInteractor> {
  private final Provider<ShotRepository> shotRepositoryProvider;

  public ShotLikeInteractor_Factory(Provider<ShotRepository> shotRepositoryProvider) {
    this.shotRepositoryProvider = shotRepositoryProvider;
  }

  @Override
  public ShotLikeInteractor get() {
    // Because newInstance uses new, each call returns a distinct ShotLikeInteractor, while the
    // repository it wraps is whatever the provider hands back.
    return newInstance(shotRepositoryProvider.get());
  }

  public static ShotLikeInteractor_Factory create(
      Provider<ShotRepository> shotRepositoryProvider) {
    return new ShotLikeInteractor_Factory(shotRepositoryProvider);
  }

  public static ShotLikeInteractor newInstance(ShotRepository repository) {
    return new ShotLikeInteractor(repository);
  }
}
