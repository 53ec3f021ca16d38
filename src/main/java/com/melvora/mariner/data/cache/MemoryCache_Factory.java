/*
 * Dagger factory for MemoryCache, which takes no dependencies; get() builds a new cache on every
 * call.
 */
package com.melvora.mariner.data.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MemoryCache_Factory implements Factory<MemoryCache> {
  @Override
  public MemoryCache get() {
    return newInstance();
  }

  public static MemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemoryCache newInstance() {
    return new MemoryCache();
  }

  /**
   * Holder idiom: the single factory is created the first time create() is called and is then
   * shared by all callers.
   */
  private static final class InstanceHolder {
    private static final MemoryCache_Factory INSTANCE = new MemoryCache_Factory();
  }
}
