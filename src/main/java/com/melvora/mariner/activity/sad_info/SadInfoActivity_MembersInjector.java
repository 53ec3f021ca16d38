/*
 * Fills a SadInfoActivity's injectable fields from three providers that the constructor or create
 * stores. injectMembers sets the BaseActivity navigator and inflater first, then the activity's
 * own sadInfoPresenter, requesting one value from each provider per call. Whether values are
 * shared across activities depends on how those providers are bound.
 */
package com.melvora.mariner.activity.sad_info;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SadInfoActivity_MembersInjector implements MembersInjector<SadInfoActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<SadInfoPresenter> sadInfoPresenterProvider;

  public SadInfoActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SadInfoPresenter> sadInfoPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.sadInfoPresenterProvider = sadInfoPresenterProvider;
  }

  public static MembersInjector<SadInfoActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SadInfoPresenter> sadInfoPresenterProvider) {
    return new SadInfoActivity_MembersInjector(navigatorProvider, inflaterProvider, sadInfoPresenterProvider);
  }

  /**
   * If a provider throws, the fields assigned earlier in this method stay set and the later ones
   * remain unassigned.
   */
  @Override
  public void injectMembers(SadInfoActivity instance) {
    com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectSadInfoPresenter(instance, sadInfoPresenterProvider.get());
  }

  /**
   * Direct assignment requires SadInfoActivity.sadInfoPresenter to be non-private and reachable
   * from this package; the annotation records its name.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.sad_info.SadInfoActivity.sadInfoPresenter")
  public static void injectSadInfoPresenter(SadInfoActivity instance,
      SadInfoPresenter sadInfoPresenter) {
    instance.sadInfoPresenter = sadInfoPresenter;
  }
}
