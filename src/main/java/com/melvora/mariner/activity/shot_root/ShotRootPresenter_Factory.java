/*
 * Creates ShotRootPresenter objects for Dagger through their no-argument constructor. create()
 * always returns one shared factory held in a lazily loaded holder class, while get() builds a new
 * presenter on every call.
 */
package com.melvora.mariner.activity.shot_root;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShotRootPresenter_Factory implements Factory<ShotRootPresenter> {
  @Override
  public ShotRootPresenter get() {
    return newInstance();
  }

  public static ShotRootPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShotRootPresenter newInstance() {
    return new ShotRootPresenter();
  }

  private static final class InstanceHolder {
    private static final ShotRootPresenter_Factory INSTANCE = new ShotRootPresenter_Factory();
  }
}
