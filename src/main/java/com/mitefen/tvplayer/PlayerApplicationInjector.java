/*
 * Entry point installed in the singleton component that injects PlayerApplication's fields;
 * ComponentApplication calls it once from onCreate.
 */
package com.mitefen.tvplayer;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = PlayerApplication.class)
public interface PlayerApplicationInjector {
    void injectPlayerApplication(PlayerApplication playerApplication);
}
