/*
 * Wraps each button label in a ComposableLambda with its own fixed key, so the refresh,
 * clear-cache and exit buttons share preallocated content.
 */
package admin.overlay;

import composable.ComposableLambda;

/**
 * Shared composable lambdas for the admin overlay button labels.
 */
public abstract class OverlayComposables {
    public static final ComposableLambda refreshLambda = new ComposableLambda(-375115595, OverlayButtonLabels.refreshLabel, false);
    public static final ComposableLambda clearCacheLambda = new ComposableLambda(569918508, OverlayButtonLabels.clearCacheLabel, false);
    public static final ComposableLambda exitLambda = new ComposableLambda(95892525, OverlayButtonLabels.exitLabel, false);
}
