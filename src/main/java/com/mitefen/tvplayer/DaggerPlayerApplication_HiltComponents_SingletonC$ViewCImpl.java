/*
 * View-level component that only records its singleton, activity-retained and activity parents; it
 * provides no bindings and does not keep the view it is given.
 */
package com.mitefen.tvplayer;

import android.view.View;

final class DaggerPlayerApplication_HiltComponents_SingletonC$ViewCImpl extends PlayerApplication_HiltComponents$ViewC {
  private final DaggerPlayerApplication_HiltComponents_SingletonC$ViewCImpl viewCImpl = this;

  private final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  public DaggerPlayerApplication_HiltComponents_SingletonC$ViewCImpl(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      View viewParam, int marker) {
    // The int marker is not read, and the view is passed on to the private constructor, which does
    // not store it.
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, viewParam);
  }

  private DaggerPlayerApplication_HiltComponents_SingletonC$ViewCImpl(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      View viewParam) {
    // These references are final and set once, so this component points at the same parents, and
    // their cached objects, for its whole life.
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }
}
