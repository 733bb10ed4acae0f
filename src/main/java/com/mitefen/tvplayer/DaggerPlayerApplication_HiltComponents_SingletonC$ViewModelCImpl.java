/*
 * Supplies view model providers to the factory that ActivityCImpl builds. Its constructor calls
 * initialize, which stores three ViewModelSwitchingProvider instances with ids 0 to 2.
 * getHiltViewModelMap exposes them under fully qualified class names, while the assisted map is
 * always empty. The saved state handle and lifecycle arguments reach initialize but are never
 * stored in fields.
 */
package com.mitefen.tvplayer;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Map;

import com.google.common.collect.ImmutableMap;

final class DaggerPlayerApplication_HiltComponents_SingletonC$ViewModelCImpl extends PlayerApplication_HiltComponents$ViewModelC {
  private final DaggerPlayerApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl = this;

  private final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private Provider adminOverlayViewModelProvider;

  private Provider playbackViewModelProvider;

  private Provider provisioningViewModelProvider;

  public DaggerPlayerApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam,
      ViewModelLifecycle viewModelLifecycleParam, int marker) {
    // The int marker is not read; the saved state handle and lifecycle are passed on unchanged.
    this(singletonCImpl, activityRetainedCImpl, savedStateHandleParam, viewModelLifecycleParam);
  }

  private DaggerPlayerApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam,
      ViewModelLifecycle viewModelLifecycleParam) {
    // activityRetainedCImpl is stored but not passed to the switching providers; they receive only
    // the singleton parent.
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;


    initialize(savedStateHandleParam, viewModelLifecycleParam);

  }

  private void initialize(final SavedStateHandle savedStateHandleParam,
      final ViewModelLifecycle viewModelLifecycleParam) {
    // Unlike the singleton fields, these providers are not wrapped in DoubleCheck or SingleCheck,
    // so this layer caches nothing and each get goes straight to the switching provider.
    this.adminOverlayViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 0);
    this.playbackViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 1);
    // Ids 0, 1 and 2 follow the same order as the admin, playback and provisioning entries in
    // getHiltViewModelMap.
    this.provisioningViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 2);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // No entries for this map are built in this class. It returns the empty ImmutableMap.
    return ImmutableMap.of();
  }

  @Override
  public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // Each provider is read into a local once, so the returned map uses the same references.
    Provider adminOverlayViewModelProvider = this.adminOverlayViewModelProvider;
    Provider playbackViewModelProvider = this.playbackViewModelProvider;
    Provider provisioningViewModelProvider = this.provisioningViewModelProvider;
    // Pairs of class name and provider. The keys must match ActivityCImpl.getViewModelKeys
    // exactly.
    return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>of(
        "com.mitefen.tvplayer.presentation.admin.AdminOverlayViewModel", adminOverlayViewModelProvider
    , "com.mitefen.tvplayer.presentation.playback.PlaybackViewModel", playbackViewModelProvider
    , "com.mitefen.tvplayer.presentation.provisioning.ProvisioningViewModel", provisioningViewModelProvider
      ));
  }
}
