/*
 * Immutable outcome of an API reachability check: a reachable flag plus an optional user-facing
 * message and diagnostic code, compared and hashed by value across all three fields.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;

public final class ApiConnectivityResult {
    public final String diagnosticReason;
    public final boolean isReachable;
    public final String userMessage;

    /**
     * Argument order is message, reason, flag, unlike the field order; HealthCheckAction passes
     * null for both strings when the API is reachable.
     */
    public ApiConnectivityResult(String userMessage, String diagnosticReason, boolean isReachable) {
        this.isReachable = isReachable;
        this.userMessage = userMessage;
        this.diagnosticReason = diagnosticReason;
    }

    public final boolean isReachable() {
        return this.isReachable;
    }

    public final String getUserMessage() {
        return this.userMessage;
    }

    public final String getDiagnosticReason() {
        return this.diagnosticReason;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiConnectivityResult)) {
            return false;
        }
        ApiConnectivityResult apiConnectivityResult = (ApiConnectivityResult) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two reachable results with no messages
        // compare equal.
        return this.isReachable == apiConnectivityResult.isReachable && Intrinsics.areEqual(this.userMessage, apiConnectivityResult.userMessage) && Intrinsics.areEqual(this.diagnosticReason, apiConnectivityResult.diagnosticReason);
    }

    @Override
    public int hashCode() {
        String userMessage = this.userMessage;
        // Booleans hash as 1231 or 1237 and nulls as 0; a reachable result with both strings null
        // gives 1231*31*31 = 1,182,991.
        int hashCode = ((this.isReachable ? 1231 : 1237) * 31) + (userMessage == null ? 0 : userMessage.hashCode());
        hashCode *= 31;
        String diagnosticReason = this.diagnosticReason;
        return hashCode + (diagnosticReason == null ? 0 : diagnosticReason.hashCode());
    }

    @Override
    public String toString() {
        return "ApiConnectivityResult(isReachable=" + this.isReachable + ", userMessage=" + this.userMessage + ", diagnosticReason=" + this.diagnosticReason + ")";
    }
}
