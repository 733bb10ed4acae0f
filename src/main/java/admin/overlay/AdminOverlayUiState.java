package admin.overlay;

import app.model.CreativeInfo;
import app.model.DeviceStatus;
import app.model.NetworkDiagnostics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type whose equals and hashCode cover all six fields. Two states with equal fields compare
 * equal.
 */
public final class AdminOverlayUiState {
    public final DeviceStatus deviceStatus;
    public final CreativeInfo creativeInfo;
    public final NetworkDiagnostics networkDiagnostics;

    public final int pendingEventCount;

    public final boolean isLoading;
    public final String actionMessage;

    /**
     * isLoading comes first here, unlike the field order.
     */
    public AdminOverlayUiState(boolean z, DeviceStatus deviceStatus, CreativeInfo creativeInfo, NetworkDiagnostics networkDiagnostics, int i2, String str) {
        this.isLoading = z;
        this.deviceStatus = deviceStatus;
        this.creativeInfo = creativeInfo;
        this.networkDiagnostics = networkDiagnostics;
        this.pendingEventCount = i2;
        this.actionMessage = str;
    }

    /**
     * Copies the state; each set bit of the mask keeps this state's value for that field.
     */
    public static AdminOverlayUiState copy(AdminOverlayUiState adminOverlayViewModelState, boolean z, DeviceStatus deviceStatus, CreativeInfo creativeInfo, NetworkDiagnostics networkDiagnostics, int i2, String str, int i3) {
        // Mask bits: 1 isLoading, 2 deviceStatus, 4 creativeInfo, 8 networkDiagnostics, 16
        // pendingEventCount, 32 actionMessage. For example, mask 62 with z true copies everything
        // except isLoading, which becomes true.
        if ((i3 & 1) != 0) {
            z = adminOverlayViewModelState.isLoading;
        }
        boolean z2 = z;
        DeviceStatus deviceStatus2 = deviceStatus;
        if ((i3 & 2) != 0) {
            deviceStatus2 = adminOverlayViewModelState.deviceStatus;
        }
        DeviceStatus deviceStatus3 = deviceStatus2;
        CreativeInfo creativeInfo2 = creativeInfo;
        if ((i3 & 4) != 0) {
            creativeInfo2 = adminOverlayViewModelState.creativeInfo;
        }
        CreativeInfo creativeInfo3 = creativeInfo2;
        NetworkDiagnostics networkDiagnostics2 = networkDiagnostics;
        if ((i3 & 8) != 0) {
            networkDiagnostics2 = adminOverlayViewModelState.networkDiagnostics;
        }
        NetworkDiagnostics networkDiagnostics3 = networkDiagnostics2;
        if ((i3 & 16) != 0) {
            i2 = adminOverlayViewModelState.pendingEventCount;
        }
        int i4 = i2;
        String str2 = str;
        if ((i3 & 32) != 0) {
            str2 = adminOverlayViewModelState.actionMessage;
        }
        String str3 = str2;
        // A null source throws here even with mask 0, when no field was read from it.
        adminOverlayViewModelState.getClass();
        return new AdminOverlayUiState(z2, deviceStatus3, creativeInfo3, networkDiagnostics3, i4, str3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdminOverlayUiState)) {
            return false;
        }
        AdminOverlayUiState adminOverlayViewModelState = (AdminOverlayUiState) obj;
        if (this.isLoading != adminOverlayViewModelState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceStatus, adminOverlayViewModelState.deviceStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creativeInfo, adminOverlayViewModelState.creativeInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkDiagnostics, adminOverlayViewModelState.networkDiagnostics)) {
            return false;
        }
        if (this.pendingEventCount != adminOverlayViewModelState.pendingEventCount) {
            return false;
        }
        return Intrinsics.areEqual(this.actionMessage, adminOverlayViewModelState.actionMessage);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Null fields
        // contribute 0.
        int i2 = (this.isLoading ? 1231 : 1237) * 31;
        DeviceStatus deviceStatus = this.deviceStatus;
        int hashCode = (i2 + (deviceStatus == null ? 0 : deviceStatus.hashCode())) * 31;
        CreativeInfo creativeInfo = this.creativeInfo;
        int hashCode2 = (hashCode + (creativeInfo == null ? 0 : creativeInfo.hashCode())) * 31;
        NetworkDiagnostics networkDiagnostics = this.networkDiagnostics;
        // Products may overflow int and wrap, which still yields a usable hash.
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
