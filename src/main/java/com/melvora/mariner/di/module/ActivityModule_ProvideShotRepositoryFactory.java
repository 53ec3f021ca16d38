/*
 * Dagger factory that obtains a ShotRepository from ActivityModule.provideShotRepository, feeding
 * it the API service, memory cache and mapper taken from their providers. get() delegates to the
 * static provideShotRepository, which a component can also call with values it already has. The
 * module is kept as an instance because the provides method is called on it. The three
 * dependencies stay behind providers and are resolved only when get() runs.
 */
package com.melvora.mariner.di.module;

import com.melvora.mariner.data.cache.MemoryCache;
import com.melvora.mariner.data.mapper.Mapper;
import com.melvora.mariner.data.network.ShotApiService;
import com.melvora.mariner.domain.repository.ShotRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ActivityModule_ProvideShotRepositoryFactory implements Factory<ShotRepository> {
  private final ActivityModule module;

  private final Provider<ShotApiService> shotApiServiceProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<Mapper> mapperProvider;

  public ActivityModule_ProvideShotRepositoryFactory(
      ActivityModule module,
      Provider<ShotApiService> shotApiServiceProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Mapper> mapperProvider) {
    this.module = module;
    this.shotApiServiceProvider = shotApiServiceProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ShotRepository get() {
    return provideShotRepository(
        module, shotApiServiceProvider.get(), memoryCacheProvider.get(), mapperProvider.get());
  }

  public static ActivityModule_ProvideShotRepositoryFactory create(
      ActivityModule module,
      Provider<ShotApiService> shotApiServiceProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Mapper> mapperProvider) {
    return new ActivityModule_ProvideShotRepositoryFactory(
        module, shotApiServiceProvider, memoryCacheProvider, mapperProvider);
  }

  public static ShotRepository provideShotRepository(
      ActivityModule module, ShotApiService shotApiService, MemoryCache memoryCache, Mapper mapper) {
    // A null returned by the module method is turned into an exception here instead of being
    // handed to whatever needs the repository.
    return Preconditions.checkNotNullFromProvides(
        module.provideShotRepository(shotApiService, memoryCache, mapper));
  }
}
