/*
 * Creates BuildingPresenter objects with the no-argument constructor and does no field injection.
 */
package com.melvora.mariner.activity.building;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BuildingPresenter_Factory implements Factory<BuildingPresenter> {
  @Override
  public BuildingPresenter get() {
    BuildingPresenter instance = newInstance();
    return instance;
  }

  /**
   * Returns one shared factory kept in a nested holder class, which the JVM initialises on first
   * access. get still builds a new presenter on every call.
   */
  public static BuildingPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildingPresenter newInstance() {
    return new BuildingPresenter();
  }

  private static final class InstanceHolder {
    private static final BuildingPresenter_Factory INSTANCE = new BuildingPresenter_Factory();
  }
}
