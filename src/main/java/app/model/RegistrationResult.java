/*
 * Immutable registration result holding the device id, API key, tenant and screen ids and a device
 * configuration, all required and compared by value.
 */
package app.model;

import com.mitefen.tvplayer.data.remote.DeviceConfig;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationResult {
    public final String apiKey;
    public final DeviceConfig config;
    public final String deviceId;
    public final String screenId;
    public final String tenantId;

    /**
     * Each of the five arguments is null-checked, so hashCode can call hashCode on every field
     * without a null guard.
     */
    public RegistrationResult(String deviceId, String apiKey, String tenantId, String screenId, DeviceConfig config) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(tenantId, "tenantId");
        Intrinsics.checkNotNullParameter(screenId, "screenId");
        Intrinsics.checkNotNullParameter(config, "config");
        this.deviceId = deviceId;
        this.apiKey = apiKey;
        this.tenantId = tenantId;
        this.screenId = screenId;
        this.config = config;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegistrationResult)) {
            return false;
        }
        RegistrationResult registrationResult = (RegistrationResult) obj;
        // Config equality is delegated to DeviceConfig's own equals through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.deviceId, registrationResult.deviceId) || !Intrinsics.areEqual(this.apiKey, registrationResult.apiKey) || !Intrinsics.areEqual(this.tenantId, registrationResult.tenantId) || !Intrinsics.areEqual(this.screenId, registrationResult.screenId) || !Intrinsics.areEqual(this.config, registrationResult.config)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((((((this.deviceId.hashCode() * 31) + this.apiKey.hashCode()) * 31) + this.tenantId.hashCode()) * 31) + this.screenId.hashCode()) * 31) + this.config.hashCode();
    }

    @Override
    public String toString() {
        // Lists all five fields in constructor order, with config rendered by its own toString.
        return "RegistrationResult(deviceId=" + this.deviceId + ", apiKey=" + this.apiKey + ", tenantId=" + this.tenantId + ", screenId=" + this.screenId + ", config=" + this.config + ')';
    }
}
