/*
 * Fills the injectable fields of a DialogActivity from providers for a Navigator, a LayoutInflater
 * and a DialogPresenter. BaseActivity_MembersInjector's static setters write the navigator and
 * inflater that the base activity declares. This class's own static setter writes the presenter
 * and can also be called independently. The activity must pass itself to injectMembers before
 * reading any of these fields.
 */
package com.melvora.mariner.activity.dialog;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DialogActivity_MembersInjector implements MembersInjector<DialogActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  /**
   * Supplies the dialog presenter; get is called anew on every injectMembers call.
   */
  private final Provider<DialogPresenter> dialogPresenterProvider;

  public DialogActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<DialogPresenter> dialogPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
  }

  public static MembersInjector<DialogActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<DialogPresenter> dialogPresenterProvider) {
    return new DialogActivity_MembersInjector(
        navigatorProvider, inflaterProvider, dialogPresenterProvider);
  }

  @Override
  public void injectMembers(DialogActivity instance) {
    // The order puts base-class fields before the subclass presenter. Each provider is queried
    // once per call, and its binding decides whether repeated injections share an object.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectDialogPresenter(instance, dialogPresenterProvider.get());
  }

  /**
   * Writes the field named in the annotation directly, so that field must stay visible to this
   * package and keep this name; a null argument is stored unchanged.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.dialog.DialogActivity.dialogPresenter")
  public static void injectDialogPresenter(
      DialogActivity instance, DialogPresenter dialogPresenter) {
    instance.dialogPresenter = dialogPresenter;
  }
}
