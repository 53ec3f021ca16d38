/*
 * Fills the injectable fields of an existing QueryActivity. injectMembers takes a Navigator, a
 * LayoutInflater and a QueryPresenter from the providers stored at construction. The two
 * base-class fields go through BaseActivity_MembersInjector first, then the activity's own
 * presenter field goes through injectQueryPresenter. The static create mirrors the constructor so
 * other Dagger code can obtain this injector.
 */
package com.melvora.mariner.activity.query;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class QueryActivity_MembersInjector implements MembersInjector<QueryActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<QueryPresenter> queryPresenterProvider;

  public QueryActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<QueryPresenter> queryPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.queryPresenterProvider = queryPresenterProvider;
  }

  public static MembersInjector<QueryActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<QueryPresenter> queryPresenterProvider) {
    return new QueryActivity_MembersInjector(navigatorProvider, inflaterProvider, queryPresenterProvider);
  }

  @Override
  public void injectMembers(QueryActivity instance) {
    // Base-class fields are set in order, navigator and then inflater, before the subclass
    // presenter field.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectQueryPresenter(instance, queryPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.query.QueryActivity.queryPresenter")
  public static void injectQueryPresenter(QueryActivity instance, QueryPresenter queryPresenter) {
    // This writes the field directly, so queryPresenter must remain accessible from this package
    // rather than private. The annotation string records which field this method sets.
    instance.queryPresenter = queryPresenter;
  }
}
