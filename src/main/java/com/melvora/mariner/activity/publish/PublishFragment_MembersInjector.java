/*
 * Fills the injectable fields of an existing PublishFragment. injectMembers takes one Navigator
 * and one PublishPresenter from the providers stored at construction and writes them in: first the
 * base-class navigator, then the fragment's own presenter field. The static create mirrors the
 * constructor, and injectPublishPresenter can set the presenter on its own.
 */
package com.melvora.mariner.activity.publish;

import com.melvora.mariner.presentation.base_mvp.base.BaseFragment_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PublishFragment_MembersInjector implements MembersInjector<PublishFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PublishPresenter> publishPresenterProvider;

  public PublishFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<PublishPresenter> publishPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.publishPresenterProvider = publishPresenterProvider;
  }

  public static MembersInjector<PublishFragment> create(Provider<Navigator> navigatorProvider,
      Provider<PublishPresenter> publishPresenterProvider) {
    return new PublishFragment_MembersInjector(navigatorProvider, publishPresenterProvider);
  }

  @Override
  public void injectMembers(PublishFragment instance) {
    // The base-class navigator is set before the fragment's own field, and injectMembers keeps
    // this order on every call.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPublishPresenter(instance, publishPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.publish.PublishFragment.publishPresenter")
  public static void injectPublishPresenter(PublishFragment instance,
      PublishPresenter publishPresenter) {
    // This writes the field directly, so publishPresenter must stay visible to this package rather
    // than private. The annotation string names the field being set.
    instance.publishPresenter = publishPresenter;
  }
}
