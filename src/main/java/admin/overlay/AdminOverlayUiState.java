/*
 * Holds one immutable snapshot of what the admin overlay shows: a loading flag, device status, the
 * current creative, network diagnostics, a pending event count and an action message. Readers such
 * as DiagnosticsCards take the creative, diagnostics and count from it. A change is made by
 * building a new instance through copy, which keeps chosen fields from an existing state.
 * Equality, hashing and the text form cover all six fields, so two snapshots with the same values
 * compare equal and hash alike.
 */
package admin.overlay;

import app.model.CreativeInfo;
import app.model.DeviceStatus;
import app.model.NetworkDiagnostics;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class AdminOverlayUiState {
    public final DeviceStatus deviceStatus;
    public final CreativeInfo creativeInfo;
    public final NetworkDiagnostics networkDiagnostics;

    /**
     * Plain int with no range check; the constructor and copy accept any value, negatives
     * included.
     */
    public final int pendingEventCount;

    public final boolean isLoading;
    /**
     * May be null; equals and hashCode treat a null message as a value of its own, and toString
     * prints it as null.
     */
    public final String actionMessage;

    /**
     * Stores each argument as given with no checks, so every object field may be null.
     */
    public AdminOverlayUiState(boolean isLoading, DeviceStatus deviceStatus, CreativeInfo creativeInfo, NetworkDiagnostics networkDiagnostics, int pendingEventCount, String actionMessage) {
        this.isLoading = isLoading;
        this.deviceStatus = deviceStatus;
        this.creativeInfo = creativeInfo;
        this.networkDiagnostics = networkDiagnostics;
        this.pendingEventCount = pendingEventCount;
        this.actionMessage = actionMessage;
    }

    /**
     * Copies the state; each set bit of the mask keeps this state's value for that field.
     */
    public static AdminOverlayUiState copy(AdminOverlayUiState state, boolean isLoading, DeviceStatus deviceStatus, CreativeInfo creativeInfo, NetworkDiagnostics networkDiagnostics, int pendingEventCount, String actionMessage, int mask) {
        // Mask bits: 1 isLoading, 2 deviceStatus, 4 creativeInfo, 8 networkDiagnostics, 16
        // pendingEventCount, 32 actionMessage. For example, mask 62 with isLoading true copies
        // everything except isLoading, which becomes true.
        if ((mask & 1) != 0) {
            isLoading = state.isLoading;
        }
        if ((mask & 2) != 0) {
            deviceStatus = state.deviceStatus;
        }
        if ((mask & 4) != 0) {
            creativeInfo = state.creativeInfo;
        }
        if ((mask & 8) != 0) {
            networkDiagnostics = state.networkDiagnostics;
        }
        if ((mask & 16) != 0) {
            pendingEventCount = state.pendingEventCount;
        }
        if ((mask & 32) != 0) {
            actionMessage = state.actionMessage;
        }
        Objects.requireNonNull(state);
        // Fields whose mask bit is clear take the argument passed in. With mask 0 the result
        // depends only on the arguments, and with mask 63 it matches the source state field by
        // field.
        return new AdminOverlayUiState(isLoading, deviceStatus, creativeInfo, networkDiagnostics, pendingEventCount, actionMessage);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdminOverlayUiState)) {
            return false;
        }
        AdminOverlayUiState other = (AdminOverlayUiState) obj;
        // Fields are compared one by one: primitives by value and objects with null-safe equality,
        // so two null fields count as equal.
        if (this.isLoading != other.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceStatus, other.deviceStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creativeInfo, other.creativeInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkDiagnostics, other.networkDiagnostics)) {
            return false;
        }
        if (this.pendingEventCount != other.pendingEventCount) {
            return false;
        }
        return Intrinsics.areEqual(this.actionMessage, other.actionMessage);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false. Each later field's
        // hash is added and the sum multiplied by 31, and int overflow wraps silently. For a
        // non-loading state with all objects null, a count of 0 and no message, the result is 1237
        // times 31 to the fifth power, wrapped to a signed int.
        int hash = (this.isLoading ? 1231 : 1237) * 31;
        DeviceStatus deviceStatus = this.deviceStatus;
        int hashCode = (hash + (deviceStatus == null ? 0 : deviceStatus.hashCode())) * 31;
        CreativeInfo creativeInfo = this.creativeInfo;
        int hashCode2 = (hashCode + (creativeInfo == null ? 0 : creativeInfo.hashCode())) * 31;
        NetworkDiagnostics networkDiagnostics = this.networkDiagnostics;
        int hashCode3 = (((hashCode2 + (networkDiagnostics == null ? 0 : networkDiagnostics.hashCode())) * 31) + this.pendingEventCount) * 31;
        String str = this.actionMessage;
        return hashCode3 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AdminOverlayUiState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", deviceStatus=");
        sb.append(this.deviceStatus);
        sb.append(", creativeInfo=");
        sb.append(this.creativeInfo);
        sb.append(", networkDiagnostics=");
        sb.append(this.networkDiagnostics);
        sb.append(", pendingEventCount=");
        sb.append(this.pendingEventCount);
        sb.append(", actionMessage=");
        return sb.append(this.actionMessage).append(")").toString();
    }
}
