/*
 * Creates the root dependency component, wrapping the stored application in an
 * ApplicationContextModule. Each get() builds a new component, so callers must call it once to
 * keep a single graph.
 */
package com.mitefen.tvplayer;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Supplies the singleton component to ComponentApplication's manager; the application is set before
 * the first get().
 */
public final class ApplicationComponentBuilder implements ComponentSupplier {
    public Application application;

    @Override
    public Object get() {
        return new DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl(new ApplicationContextModule(application), 0);
    }
}
