/*
 * Collects a View and, on build(), creates a view-scoped child component that also receives the
 * four parent component instances given to the constructor. The parents are fixed when the builder
 * is made. Only the view is set later, and build() refuses to run until it has been.
 */
package com.mitefen.tvplayer;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder for the view-with-fragment component. It carries the four parent component instances, so
 * the built component sits under the same singleton, retained, activity and fragment scope.
 */
public final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    public final DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

    public final DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    public final DaggerPlayerApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

    /**
     * The only mutable field; it stays null until view(View) is called, and a later call replaces
     * the earlier view.
     */
    public View view;

    public final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public ViewWithFragmentCBuilder(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl, DaggerPlayerApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public final ViewWithFragmentComponentBuilder view(View view) {
        // Dereferencing the view makes a null argument throw NullPointerException at this call.
        Preconditions.checkNotNull(view);
        this.view = view;
        // Returning this lets the caller chain view(...) straight into build().
        return this;
    }

    @Override
    public final ViewWithFragmentComponent build() {
        // If view(View) was never called, this throws IllegalStateException naming View, so no
        // component is ever built without its view.
        Preconditions.checkBuilderRequirement(this.view, View.class);
        // Each build call creates a new component from whichever view was last set.
        return new DaggerPlayerApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, this.fragmentCImpl, this.view, 0);
    }
}
