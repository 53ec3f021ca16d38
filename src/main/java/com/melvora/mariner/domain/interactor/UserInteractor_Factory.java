/*
 * Supplies UserInteractor instances. get() resolves a UserRepository through
 * userDataRepositoryProvider and passes it to newInstance, which calls the UserInteractor
 * constructor.
 */
package com.melvora.mariner.domain.interactor;

import com.melvora.mariner.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserInteractor_Factory implements Factory<UserInteractor> {
  private final Provider<UserRepository> userDataRepositoryProvider;

  public UserInteractor_Factory(Provider<UserRepository> userDataRepositoryProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserInteractor get() {
    // Each call creates a new UserInteractor; sharing of the UserRepository across instances
    // depends only on what the provider returns.
    return newInstance(userDataRepositoryProvider.get());
  }

  public static UserInteractor_Factory create(
      Provider<UserRepository> userDataRepositoryProvider) {
    return new UserInteractor_Factory(userDataRepositoryProvider);
  }

  public static UserInteractor newInstance(UserRepository repository) {
    return new UserInteractor(repository);
  }
}
