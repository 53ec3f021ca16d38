/*
 * Supplies a Mapper from ApplicationModule.provideMapper with no other dependencies and no
 * caching, so each get() calls the module method again.
 */
package com.melvora.mariner.di.module;

import com.melvora.mariner.data.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApplicationModule_ProvideMapperFactory implements Factory<Mapper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMapperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Mapper get() {
    return provideMapper(module);
  }

  public static ApplicationModule_ProvideMapperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMapperFactory(module);
  }

  public static Mapper provideMapper(ApplicationModule module) {
    // Throws a NullPointerException if provideMapper returns null, so consumers never receive a
    // null Mapper.
    return Preconditions.checkNotNullFromProvides(module.provideMapper());
  }
}
