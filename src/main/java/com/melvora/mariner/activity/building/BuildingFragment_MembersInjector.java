/*
 * Fills the injectable fields of an existing BuildingFragment. injectMembers takes a Navigator and
 * a BuildingPresenter from its two providers. It writes the navigator through the BaseFragment
 * injector's helper and the presenter through this class's static setter. Unlike the activity
 * injectors, it has no LayoutInflater step.
 */
package com.melvora.mariner.activity.building;

import com.melvora.mariner.presentation.base_mvp.base.BaseFragment_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BuildingFragment_MembersInjector implements MembersInjector<BuildingFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<BuildingPresenter> buildingPresenterProvider;

  public BuildingFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<BuildingPresenter> buildingPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.buildingPresenterProvider = buildingPresenterProvider;
  }

  public static MembersInjector<BuildingFragment> create(Provider<Navigator> navigatorProvider,
      Provider<BuildingPresenter> buildingPresenterProvider) {
    return new BuildingFragment_MembersInjector(navigatorProvider, buildingPresenterProvider);
  }

  /**
   * The base fragment's field is set first, then the subclass field. Each provider is asked
   * exactly once per call.
   */
  @Override
  public void injectMembers(BuildingFragment instance) {
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectBuildingPresenter(instance, buildingPresenterProvider.get());
  }

  /**
   * This is a direct field write, so BuildingFragment.buildingPresenter must be visible within the
   * package. The method is static so it can be called without an injector.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.building.BuildingFragment.buildingPresenter")
  public static void injectBuildingPresenter(BuildingFragment instance,
      BuildingPresenter buildingPresenter) {
    instance.buildingPresenter = buildingPresenter;
  }
}
