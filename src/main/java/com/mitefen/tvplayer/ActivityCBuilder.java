/*
 * Collects the Activity for a new activity component and builds that component against the
 * singleton and activity-retained components given at construction. activity() must be called
 * before build(). A null activity fails at once, and build() without one fails its
 * builder-requirement check.
 */
package com.mitefen.tvplayer;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/** Builds one activity's component under its retained component. */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    public final DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * Mutable and set only by activity(). A second call replaces the first, and build() uses
     * whichever activity was set last.
     */
    public Activity activity;

    public ActivityCBuilder(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerPlayerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        Preconditions.checkNotNull(activity);
        this.activity = activity;
        return this;
    }

    @Override
    public DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new DaggerPlayerApplication_HiltComponents_SingletonC$ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity, 0);
    }
}
