/*
 * A Dagger provider for the retained-activity lifecycle. get() keeps no state and calls the Hilt
 * lifecycle factory afresh on every call, returning the new lifecycle typed only as Object.
 */
package com.mitefen.tvplayer;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

/** Provides a new retained lifecycle; the retained component wraps it so each component keeps one. */
public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override
    public Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
