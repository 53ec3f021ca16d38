/*
 * Fills the injectable fields of an existing CompanyActivity. injectMembers takes one object from
 * each of three providers. The navigator and the inflater go through the BaseActivity injector's
 * static helpers, and the presenter goes through this class's own static setter. create is the
 * static way to build the injector.
 */
package com.melvora.mariner.activity.company;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Only providers are kept here, so every injection asks them again rather than reusing an earlier
 * result.
 */
@DaggerGenerated
public final class CompanyActivity_MembersInjector implements MembersInjector<CompanyActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<CompanyPresenter> companyPresenterProvider;

  public CompanyActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<CompanyPresenter> companyPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.companyPresenterProvider = companyPresenterProvider;
  }

  public static MembersInjector<CompanyActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<CompanyPresenter> companyPresenterProvider) {
    return new CompanyActivity_MembersInjector(navigatorProvider, inflaterProvider, companyPresenterProvider);
  }

  /**
   * The base activity's fields are set first and companyPresenter last. Each provider's get() is
   * called exactly once per call.
   */
  @Override
  public void injectMembers(CompanyActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectCompanyPresenter(instance, companyPresenterProvider.get());
  }

  /**
   * The field is assigned directly, so CompanyActivity.companyPresenter cannot be private. The
   * method is static so it can be used without an injector instance.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.company.CompanyActivity.companyPresenter")
  public static void injectCompanyPresenter(CompanyActivity instance,
      CompanyPresenter companyPresenter) {
    instance.companyPresenter = companyPresenter;
  }
}
