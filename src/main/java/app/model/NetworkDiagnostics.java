/*
 * Immutable value of three optional network measurements, API latency, bandwidth estimate and last
 * successful sync time, compared and hashed by value.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkDiagnostics {
    public final Long apiLatency;
    public final Long bandwidthEstimate;
    public final Long lastSuccessfulSync;

    /**
     * No argument is checked; any or all may be null, and an all-null instance equals any other
     * all-null instance and hashes to 0.
     */
    public NetworkDiagnostics(Long apiLatency, Long bandwidthEstimate, Long lastSuccessfulSync) {
        this.apiLatency = apiLatency;
        this.bandwidthEstimate = bandwidthEstimate;
        this.lastSuccessfulSync = lastSuccessfulSync;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkDiagnostics)) {
            return false;
        }
        NetworkDiagnostics networkDiagnostics = (NetworkDiagnostics) obj;
        // Intrinsics.areEqual compares the boxed Longs with equals, so two separately boxed equal
        // values still match.
        if (!Intrinsics.areEqual(this.apiLatency, networkDiagnostics.apiLatency) || !Intrinsics.areEqual(this.bandwidthEstimate, networkDiagnostics.bandwidthEstimate) || !Intrinsics.areEqual(this.lastSuccessfulSync, networkDiagnostics.lastSuccessfulSync)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Long apiLatency = this.apiLatency;
        int lastSyncHash = 0;
        // Combines with the 31 multiplier and 0 for null; e.g. latency 2 and bandwidth 3 with no
        // sync time give (2·31+3)·31 = 2015.
        int hashCode = (apiLatency == null ? 0 : apiLatency.hashCode()) * 31;
        Long bandwidthEstimate = this.bandwidthEstimate;
        int hashCode2 = (hashCode + (bandwidthEstimate == null ? 0 : bandwidthEstimate.hashCode())) * 31;
        Long lastSuccessfulSync = this.lastSuccessfulSync;
        if (lastSuccessfulSync != null) {
            lastSyncHash = lastSuccessfulSync.hashCode();
        }
        return hashCode2 + lastSyncHash;
    }

    @Override
    public String toString() {
        return "NetworkDiagnostics(apiLatency=" + this.apiLatency + ", bandwidthEstimate=" + this.bandwidthEstimate + ", lastSuccessfulSync=" + this.lastSuccessfulSync + ')';
    }
}
