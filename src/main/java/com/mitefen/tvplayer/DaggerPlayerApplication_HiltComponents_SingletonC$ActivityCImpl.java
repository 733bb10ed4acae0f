/*
 * Activity-level component that keeps the singleton and activity-retained components it was built
 * from and passes them on to the objects it creates. It builds the view model factory from the key
 * set in getViewModelKeys plus a new ViewModelComponentBuilderImpl. It creates fragment and view
 * builders that capture this instance. It fills MainActivity fields from providers read out of the
 * singleton component. Every call builds new objects; the two parent references, fixed in the
 * constructor, are the only state it keeps.
 */
package com.mitefen.tvplayer;

import android.app.Activity;

import com.mitefen.tvplayer.presentation.MainActivity;

import auth.CredentialsManager;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import app.model.ConfigRepository;
import app.model.PlaylistRepository;
import app.model.ProvisioningService;

final class DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl extends PlayerApplication_HiltComponents$ActivityC {
  /**
   * Self reference handed to the fragment and view builders, so components they build can reach
   * this activity scope.
   */
  private final DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;

  private final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Neither the activity argument nor the int marker is kept in a field; only the two parent
   * components are stored.
   */
  public DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activityParam, int marker) {
    this(singletonCImpl, activityRetainedCImpl, activityParam);
  }

  private DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activityParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call makes a new factory and a new builder, and both share this component's parents, so
    // view models created through them see the same singleton-scoped objects.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl));
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // These three names must stay identical to the keys in ViewModelCImpl.getHiltViewModelMap, so
    // adding a view model changes both places.
    return LazyClassKeyMap.of(Maps.toMap(ImmutableSet.of(
      "com.mitefen.tvplayer.presentation.admin.AdminOverlayViewModel", "com.mitefen.tvplayer.presentation.playback.PlaybackViewModel", "com.mitefen.tvplayer.presentation.provisioning.ProvisioningViewModel"
        ), key -> true));
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Fragment and view builders are the same class, and both receive activityCImpl, so anything
    // built from either one shares this activity scope.
    return new FragmentAndViewComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new FragmentAndViewComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    injectMainActivity2(mainActivity);
  }

  private MainActivity injectMainActivity2(MainActivity instance) {
    // Each field comes from a singleton provider that SingletonCImpl.initialize wraps in
    // DoubleCheck, so every injected MainActivity gets the same instances; the casts are needed
    // because the raw Provider returns Object.
    instance.provisioningRepository = (ProvisioningService) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideProvisioningRepositoryProvider(singletonCImpl).get();
    instance.configRepository = (ConfigRepository) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideConfigRepositoryProvider(singletonCImpl).get();
    instance.playlistRepository = (PlaylistRepository) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePlaylistRepositoryProvider(singletonCImpl).get();
    instance.credentialsManager = (CredentialsManager) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getCredentialsManagerProvider(singletonCImpl).get();
    return instance;
  }
}
