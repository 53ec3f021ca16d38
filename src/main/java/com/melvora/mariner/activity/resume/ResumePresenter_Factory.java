/*
 * Supplies ResumePresenter instances that need no dependencies. create returns one shared factory,
 * while get builds a new presenter on every call.
 */
package com.melvora.mariner.activity.resume;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResumePresenter_Factory implements Factory<ResumePresenter> {
  @Override
  public ResumePresenter get() {
    return newInstance();
  }

  public static ResumePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResumePresenter newInstance() {
    return new ResumePresenter();
  }

  // Holder class whose initialization creates the single factory the first time create reads
  // INSTANCE.
  private static final class InstanceHolder {
    private static final ResumePresenter_Factory INSTANCE = new ResumePresenter_Factory();
  }
}
