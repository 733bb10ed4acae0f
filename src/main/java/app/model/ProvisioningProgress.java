/*
 * Immutable pair of a required stage string and an optional detail string, compared and hashed by
 * value.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ProvisioningProgress {
    public final String detail;
    public final String stage;

    public ProvisioningProgress(String stage, String detail) {
        Intrinsics.checkNotNullParameter(stage, "stage");
        this.stage = stage;
        this.detail = detail;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProvisioningProgress)) {
            return false;
        }
        ProvisioningProgress provisioningProgress = (ProvisioningProgress) obj;
        // Both fields must match, and two null details count as equal.
        if (!Intrinsics.areEqual(this.stage, provisioningProgress.stage) || !Intrinsics.areEqual(this.detail, provisioningProgress.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // E.g. a stage hashing to s with a null detail gives s·31, and a detail hashing to d gives
        // s·31 + d.
        int hashCode = this.stage.hashCode() * 31;
        String detail = this.detail;
        return hashCode + (detail == null ? 0 : detail.hashCode());
    }

    @Override
    public String toString() {
        // A null detail prints as the word null.
        return "ProvisioningProgress(stage=" + this.stage + ", detail=" + this.detail + ')';
    }
}
