/*
 * Holds the three parent components given once at construction, plus whichever of a fragment or a
 * view a caller sets through the chained setters. It turns them into one child component of the
 * matching kind.
 */
package com.mitefen.tvplayer;

import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the fragment component or the view component under one activity; build() makes the one
 * whose input was set.
 */
public final class FragmentAndViewComponentBuilder implements FragmentComponentBuilder, ViewComponentBuilder {
    /** build() serves both builder interfaces, so it returns a type that is both components. */
    public interface Component extends FragmentComponent, ViewComponent {
    }

    public final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    public final DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    public final DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;
    /**
     * Null until fragment() is called; build() looks at it only when no view was set.
     */
    public Fragment fragment;
    public View view;

    public FragmentAndViewComponentBuilder(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentAndViewComponentBuilder fragment(Fragment fragment) {
        // Null is rejected here, so the field stays null only when this setter was never called.
        Preconditions.checkNotNull(fragment);
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentAndViewComponentBuilder view(View view) {
        Preconditions.checkNotNull(view);
        this.view = view;
        return this;
    }

    @Override
    public Component build() {
        // The view wins when both inputs were set. For example, a builder given a fragment and
        // then a view yields the view component, and the fragment is ignored.
        if (view != null) {
            return new DaggerPlayerApplication_HiltComponents_SingletonC$ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view, 0);
        }
        // Reached only without a view. With no fragment either, this check throws, so build()
        // never returns a component made from neither input.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new DaggerPlayerApplication_HiltComponents_SingletonC$FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
}
