/*
 * Builds a Hilt ViewModel component. The constructor fixes the singleton and activity-retained
 * parent components, the two setters record a SavedStateHandle and a ViewModelLifecycle, and build
 * hands all four to a new ViewModelCImpl. Both setters must be called before build.
 */
package com.mitefen.tvplayer;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public SavedStateHandle savedState;
    public final DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;
    public ViewModelLifecycle lifecycle;
    public final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

    public ViewModelComponentBuilderImpl(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent, DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ViewModelComponent build() {
        // If either setter was skipped, build throws an IllegalStateException naming the missing
        // type instead of creating a component.
        Preconditions.checkBuilderRequirement(this.savedState, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.lifecycle, ViewModelLifecycle.class);
        return new DaggerPlayerApplication_HiltComponents_SingletonC$ViewModelCImpl(this.singletonComponent, this.activityRetainedComponent, this.savedState, this.lifecycle, 0);
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        // A null argument throws a NullPointerException here, at the setter, rather than later in
        // build.
        Preconditions.checkNotNull(savedStateHandle);
        this.savedState = savedStateHandle;
        // Returning the builder lets calls chain, as in
        // savedStateHandle(h).viewModelLifecycle(l).build().
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        Preconditions.checkNotNull(viewModelLifecycle);
        // Calling this setter again replaces the earlier lifecycle.
        this.lifecycle = viewModelLifecycle;
        return this;
    }
}
