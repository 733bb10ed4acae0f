/*
 * Follows the same pattern as the fragment and view builder, one level higher. It has a root
 * component fixed at construction, two chained setters that reject null, and a build() that picks
 * its result by which input is present.
 */
package com.mitefen.tvplayer;

import android.app.Service;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds both the retained component (from a SavedStateHandleHolder) and the service component (from
 * a Service) under the singleton; build() makes the one whose input was set.
 */
public final class RetainedAndServiceCBuilder implements ActivityRetainedComponentBuilder, ServiceComponentBuilder {
    /**
     * Passed on by both branches of build(), so the retained and service components share this
     * root.
     */
    public final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    /**
     * Null until savedStateHandleHolder() is called; build() requires it only when no service was
     * set.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    public Service service;

    /** build() serves both builder interfaces, so it returns a type that is both components. */
    public interface Component extends ActivityRetainedComponent, ServiceComponent {
    }

    public RetainedAndServiceCBuilder(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public RetainedAndServiceCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        Preconditions.checkNotNull(savedStateHandleHolder);
        this.savedStateHandleHolder = savedStateHandleHolder;
        return this;
    }

    @Override
    public RetainedAndServiceCBuilder service(Service service) {
        Preconditions.checkNotNull(service);
        this.service = service;
        return this;
    }

    @Override
    public Component build() {
        // A service takes precedence: if both inputs were set, the service component is built and
        // the holder is ignored.
        if (service != null) {
            return new DaggerPlayerApplication_HiltComponents_SingletonC$ServiceCImpl(singletonCImpl, service, 0);
        }
        // Throws when neither input was set, so a retained component is never built without its
        // holder.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder, 0);
    }
}
