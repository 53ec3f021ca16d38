/*
 * Fills the injectable fields of an EnglishExamActivity that already exists. injectMembers reads
 * each of the three stored providers once and writes in order: the navigator and inflater through
 * the base activity's injector, then englishExamPresenter through the static helper below. Because
 * the providers are read on each call, injecting the same activity twice replaces all three fields
 * with the providers' current results.
 */
package com.melvora.mariner.activity.english_exam;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class EnglishExamActivity_MembersInjector
    implements MembersInjector<EnglishExamActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<EnglishExamPresenter> englishExamPresenterProvider;

  public EnglishExamActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<EnglishExamPresenter> englishExamPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.englishExamPresenterProvider = englishExamPresenterProvider;
  }

  /**
   * Static factory matching the constructor; it returns the interface type, so callers see only
   * MembersInjector<EnglishExamActivity>.
   */
  public static MembersInjector<EnglishExamActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<EnglishExamPresenter> englishExamPresenterProvider) {
    return new EnglishExamActivity_MembersInjector(navigatorProvider, inflaterProvider, englishExamPresenterProvider);
  }

  @Override
  public void injectMembers(EnglishExamActivity instance) {
    // The inherited fields come first and the activity's own presenter field last, so the base
    // state exists before the subclass field is set.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectEnglishExamPresenter(instance, englishExamPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which requires EnglishExamActivity.englishExamPresenter to be
   * accessible from this package; the annotation names that field by its fully qualified path.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.english_exam.EnglishExamActivity.englishExamPresenter")
  public static void injectEnglishExamPresenter(EnglishExamActivity instance,
      EnglishExamPresenter englishExamPresenter) {
    instance.englishExamPresenter = englishExamPresenter;
  }
}
