/*
 * Dagger factory that obtains a UserRepository from ActivityModule.provideUserRepository. It holds
 * the module plus providers for the auth and user API services, preferences, memory cache and
 * mapper. get() resolves all five and passes them to the static provideUserRepository in the order
 * the module method takes them. Each get() asks every provider again, so whether repositories
 * share a cache or preferences depends on how those providers are scoped.
 */
package com.melvora.mariner.di.module;

import com.melvora.mariner.data.cache.MemoryCache;
import com.melvora.mariner.data.mapper.Mapper;
import com.melvora.mariner.data.network.AuthApiService;
import com.melvora.mariner.data.network.UserApiService;
import com.melvora.mariner.data.pref.Preferences;
import com.melvora.mariner.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ActivityModule_ProvideUserRepositoryFactory
    implements Factory<UserRepository> {
  /**
   * Held directly instead of through a provider, because provideUserRepository is called on this
   * instance.
   */
  private final ActivityModule module;

  private final Provider<AuthApiService> authApiServiceProvider;

  private final Provider<UserApiService> userApiServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<Mapper> mapperProvider;

  public ActivityModule_ProvideUserRepositoryFactory(
      ActivityModule module,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Mapper> mapperProvider) {
    this.module = module;
    this.authApiServiceProvider = authApiServiceProvider;
    this.userApiServiceProvider = userApiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserRepository get() {
    // All five providers are read on every call, so any provider that builds fresh objects does so
    // once per repository created.
    return provideUserRepository(
        module,
        authApiServiceProvider.get(),
        userApiServiceProvider.get(),
        preferencesProvider.get(),
        memoryCacheProvider.get(),
        mapperProvider.get());
  }

  public static ActivityModule_ProvideUserRepositoryFactory create(
      ActivityModule module,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Mapper> mapperProvider) {
    return new ActivityModule_ProvideUserRepositoryFactory(
        module,
        authApiServiceProvider,
        userApiServiceProvider,
        preferencesProvider,
        memoryCacheProvider,
        mapperProvider);
  }

  public static UserRepository provideUserRepository(
      ActivityModule module,
      AuthApiService authApiService,
      UserApiService userApiService,
      Preferences preferences,
      MemoryCache memoryCache,
      Mapper mapper) {
    // Null from the module method becomes an exception here, so callers of get() never receive a
    // null repository.
    return Preconditions.checkNotNullFromProvides(
        module.provideUserRepository(
            authApiService, userApiService, preferences, memoryCache, mapper));
  }
}
