/*
 * Fills the injectable fields of an ApplyInfoActivity that has already been constructed, following
 * Dagger's MembersInjector contract. Three providers are held for the life of this injector.
 * injectMembers draws one value from each provider in a fixed order: the navigator and inflater
 * declared on the base activity first, then the ApplyInfoPresenter field of the subclass.
 */
package com.melvora.mariner.activity.apply_info;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplyInfoActivity_MembersInjector implements MembersInjector<ApplyInfoActivity> {
  /**
   * No null check is made here. A null provider surfaces as a NullPointerException only when
   * injectMembers reaches its get call.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<ApplyInfoPresenter> applyInfoPresenterProvider;

  public ApplyInfoActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ApplyInfoPresenter> applyInfoPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.applyInfoPresenterProvider = applyInfoPresenterProvider;
  }

  public static MembersInjector<ApplyInfoActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ApplyInfoPresenter> applyInfoPresenterProvider) {
    return new ApplyInfoActivity_MembersInjector(navigatorProvider, inflaterProvider, applyInfoPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyInfoActivity instance) {
    // Because get runs on every call, injecting two activities may give them separate or shared
    // objects, depending on each provider's binding. Base-class fields are written before the
    // subclass's own field.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectApplyInfoPresenter(instance, applyInfoPresenterProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the target field. The static method lets a
   * caller supply a presenter directly, and the direct assignment needs applyInfoPresenter to be
   * visible in this package.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.apply_info.ApplyInfoActivity.applyInfoPresenter")
  public static void injectApplyInfoPresenter(ApplyInfoActivity instance,
      ApplyInfoPresenter applyInfoPresenter) {
    instance.applyInfoPresenter = applyInfoPresenter;
  }
}
