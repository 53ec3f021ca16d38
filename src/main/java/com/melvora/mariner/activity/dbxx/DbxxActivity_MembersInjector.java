/*
 * Fills the injectable fields of a DbxxActivity from three providers: a Navigator, a
 * LayoutInflater and a DbxxPresenter. The two base-class fields are set through
 * BaseActivity_MembersInjector's static setters. The presenter is set through this class's own
 * static setter, which other code can also call. The activity has to pass itself to injectMembers
 * before it reads any of these fields.
 */
package com.melvora.mariner.activity.dbxx;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DbxxActivity_MembersInjector implements MembersInjector<DbxxActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<DbxxPresenter> dbxxPresenterProvider;

  public DbxxActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<DbxxPresenter> dbxxPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.dbxxPresenterProvider = dbxxPresenterProvider;
  }

  public static MembersInjector<DbxxActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<DbxxPresenter> dbxxPresenterProvider) {
    return new DbxxActivity_MembersInjector(
        navigatorProvider, inflaterProvider, dbxxPresenterProvider);
  }

  @Override
  public void injectMembers(DbxxActivity instance) {
    // Base-class fields are filled first and the subclass presenter last. Each provider's get is
    // called once per injectMembers call, so whether an activity receives a new or a shared object
    // depends on how that provider is bound.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectDbxxPresenter(instance, dbxxPresenterProvider.get());
  }

  /**
   * Assigns straight to the field named in the annotation, so that field must stay visible to this
   * package and keep this exact name; a null argument is stored as given.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.dbxx.DbxxActivity.dbxxPresenter")
  public static void injectDbxxPresenter(DbxxActivity instance, DbxxPresenter dbxxPresenter) {
    instance.dbxxPresenter = dbxxPresenter;
  }
}
