/*
 * Component for views inside a fragment. It holds references to its four enclosing components
 * (singleton, activity-retained, activity and fragment) and has no methods besides its
 * constructors. The view argument is never stored.
 */
package com.mitefen.tvplayer;

import android.view.View;

final class DaggerPlayerApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl extends PlayerApplication_HiltComponents$ViewWithFragmentC {
  private final DaggerPlayerApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl viewWithFragmentCImpl = this;

  private final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private final DaggerPlayerApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  public DaggerPlayerApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl,
      View viewParam, int marker) {
    // The int marker is not read; all other arguments go to the private constructor.
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, viewParam);
  }

  private DaggerPlayerApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl,
      View viewParam) {
    // FragmentCImpl passes itself together with its own three parents, so these four final fields
    // always describe one consistent chain of scopes.
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;
  }
}
