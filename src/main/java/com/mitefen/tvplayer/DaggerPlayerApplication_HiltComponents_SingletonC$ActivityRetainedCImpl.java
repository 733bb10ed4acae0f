/*
 * Component for the activity-retained scope: it keeps its singleton parent and one lazily built
 * lifecycle object, and it builds activity components that share both.
 */
package com.mitefen.tvplayer;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

final class DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl extends PlayerApplication_HiltComponents$ActivityRetainedC {
  private final DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

  private final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private Provider provideActivityRetainedLifecycleProvider;

  public DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      SavedStateHandleHolder savedStateHandleHolderParam, int marker) {
    this(singletonCImpl, savedStateHandleHolderParam);
  }

  private DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      SavedStateHandleHolder savedStateHandleHolderParam) {
    this.singletonCImpl = singletonCImpl;

    // The constructor calls initialize so the provider field is set before any
    // getActivityRetainedLifecycle call; the saved state holder argument is passed in but not
    // read.
    initialize(savedStateHandleHolderParam);

  }

  private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
    // DoubleCheck creates the lifecycle on the first get and reuses it after that, so there is one
    // lifecycle per retained component.
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Each call returns a new builder bound to this retained component, so every activity
    // component it builds shares the same lifecycle instance.
    return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
  }
}
