/*
 * Fills the injectable fields of an InformationActivity. The navigator and layout inflater are
 * written into the BaseActivity part via BaseActivity_MembersInjector, then the
 * InformationPresenter into the activity's own field. Providers are captured once by create or the
 * constructor and read again on every injectMembers call. Whether repeated calls receive the same
 * objects depends on how those providers are bound, not on this class.
 */
package com.melvora.mariner.activity.information;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InformationActivity_MembersInjector implements MembersInjector<InformationActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<InformationPresenter> informationPresenterProvider;

  public InformationActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<InformationPresenter> informationPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.informationPresenterProvider = informationPresenterProvider;
  }

  public static MembersInjector<InformationActivity> create(
      Provider<Navigator> navigatorProvider, Provider<LayoutInflater> inflaterProvider,
      Provider<InformationPresenter> informationPresenterProvider) {
    return new InformationActivity_MembersInjector(navigatorProvider, inflaterProvider, informationPresenterProvider);
  }

  // The two base-class fields are assigned before the presenter field. The activity must already
  // be constructed, so none of these values are available inside its constructor.
  @Override
  public void injectMembers(InformationActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectInformationPresenter(instance, informationPresenterProvider.get());
  }

  // Because this writes the field directly, informationPresenter must remain non-private and
  // visible from this package; the annotation identifies the field by its full name.
  @InjectedFieldSignature("com.melvora.mariner.activity.information.InformationActivity.informationPresenter")
  public static void injectInformationPresenter(InformationActivity instance,
      InformationPresenter informationPresenter) {
    instance.informationPresenter = informationPresenter;
  }
}
