/*
 * Gives the application a Hilt application component and injects the PlayerApplication subclass
 * through it. The constructor wires a component manager to a builder holding this instance, and
 * generatedComponent and componentManager both go through that manager. onCreate performs the
 * injection at most once, before the framework's own onCreate runs.
 */
package com.mitefen.tvplayer;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ComponentApplication extends Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager applicationComponentManager;
    /**
     * Set before injecting so a repeated onCreate call never injects the same instance twice.
     */
    public boolean injected = false;

    public ComponentApplication() {
        ApplicationComponentBuilder applicationComponentBuilder = new ApplicationComponentBuilder();
        // The builder must hold the application instance before the manager exists, since the
        // component is built from it.
        applicationComponentBuilder.application = this;
        this.applicationComponentManager = new ApplicationComponentManager(applicationComponentBuilder);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        return this.applicationComponentManager;
    }

    @Override // android.app.Application
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ((PlayerApplicationInjector) generatedComponent()).injectPlayerApplication((PlayerApplication) UnsafeCasts.unsafeCast(this));
        }
        // Runs after injection, so injected fields are already set when the framework's onCreate
        // executes.
        super.onCreate();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return this.applicationComponentManager.generatedComponent();
    }
}
