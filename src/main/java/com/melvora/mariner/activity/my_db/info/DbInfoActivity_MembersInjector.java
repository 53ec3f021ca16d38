/*
 * Fills the injectable fields of an already constructed DbInfoActivity from three providers. The
 * navigator and inflater are set through BaseActivity_MembersInjector first, and the
 * DbInfoPresenter is set last. Every injectMembers call invokes get() on each provider, so whether
 * the instances are shared depends on how the bindings are scoped.
 */
package com.melvora.mariner.activity.my_db.info;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DbInfoActivity_MembersInjector implements MembersInjector<DbInfoActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<DbInfoPresenter> dbInfoPresenterProvider;

  public DbInfoActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<DbInfoPresenter> dbInfoPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.dbInfoPresenterProvider = dbInfoPresenterProvider;
  }

  public static MembersInjector<DbInfoActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<DbInfoPresenter> dbInfoPresenterProvider) {
    return new DbInfoActivity_MembersInjector(navigatorProvider, inflaterProvider, dbInfoPresenterProvider);
  }

  /**
   * Base-class fields come first, then the activity's own presenter field.
   */
  @Override
  public void injectMembers(DbInfoActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectDbInfoPresenter(instance, dbInfoPresenterProvider.get());
  }

  /**
   * Static so that it can be called without an injector instance, and it writes the field
   * directly, so dbInfoPresenter cannot be private.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.my_db.info.DbInfoActivity.dbInfoPresenter")
  public static void injectDbInfoPresenter(DbInfoActivity instance,
      DbInfoPresenter dbInfoPresenter) {
    instance.dbInfoPresenter = dbInfoPresenter;
  }
}
