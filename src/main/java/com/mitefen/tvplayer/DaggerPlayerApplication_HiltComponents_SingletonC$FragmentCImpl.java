/*
 * Fragment-level component that carries its three parent components and adds no bindings of its
 * own. It sends view model factory requests up to the activity component. View builders receive
 * this instance, so views inside a fragment reach the same chain of parents.
 */
package com.mitefen.tvplayer;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

final class DaggerPlayerApplication_HiltComponents_SingletonC$FragmentCImpl extends PlayerApplication_HiltComponents$FragmentC {
  private final DaggerPlayerApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = this;

  private final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  public DaggerPlayerApplication_HiltComponents_SingletonC$FragmentCImpl(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    // The public constructor passes null for the fragment, and the private one never reads that
    // argument, so no fragment reference is kept.
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, null);
  }

  private DaggerPlayerApplication_HiltComponents_SingletonC$FragmentCImpl(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      androidx.fragment.app.Fragment fragmentParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegating means fragments use the same three view model keys, and a factory built the same
    // way, as their activity.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // Hands over this instance with its three parents, so the view component sees one consistent
    // chain from singleton down to fragment.
    return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
  }
}
