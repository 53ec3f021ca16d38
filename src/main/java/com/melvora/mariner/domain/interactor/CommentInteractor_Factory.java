/*
 * Builds a CommentInteractor around a ShotRepository: get() resolves the repository through its
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.melvora.mariner.domain.interactor;

import com.melvora.mariner.domain.repository.ShotRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CommentInteractor_Factory implements Factory<CommentInteractor> {
  private final Provider<ShotRepository> shotRepositoryProvider;

  public CommentInteractor_Factory(Provider<ShotRepository> shotRepositoryProvider) {
    this.shotRepositoryProvider = shotRepositoryProvider;
  }

  @Override
  public CommentInteractor get() {
    // The repository is fetched anew on each call and no interactor is cached, so every get()
    // yields a new CommentInteractor.
    return newInstance(shotRepositoryProvider.get());
  }

  public static CommentInteractor_Factory create(Provider<ShotRepository> shotRepositoryProvider) {
    return new CommentInteractor_Factory(shotRepositoryProvider);
  }

  public static CommentInteractor newInstance(ShotRepository repository) {
    return new CommentInteractor(repository);
  }
}
