/*
 * Service-level component that keeps only a reference to the singleton parent; it defines no
 * injection methods and does not store the service passed to it.
 */
package com.mitefen.tvplayer;

import android.app.Service;

final class DaggerPlayerApplication_HiltComponents_SingletonC$ServiceCImpl extends PlayerApplication_HiltComponents$ServiceC {
  private final DaggerPlayerApplication_HiltComponents_SingletonC$ServiceCImpl serviceCImpl = this;

  private final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public DaggerPlayerApplication_HiltComponents_SingletonC$ServiceCImpl(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      Service serviceParam, int marker) {
    // The int argument is not read; construction always goes through the two-argument constructor.
    this(singletonCImpl, serviceParam);
  }

  private DaggerPlayerApplication_HiltComponents_SingletonC$ServiceCImpl(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      Service serviceParam) {
    this.singletonCImpl = singletonCImpl;
  }
}
