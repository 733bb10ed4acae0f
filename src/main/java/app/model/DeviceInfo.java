/*
 * Carries the device details passed to registration, with equality, hashing and a readable text
 * form over all ten fields. Eight values come from the constructor and two are set inside it; the
 * getters return the public final fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * appVersion and locationHint are not constructor arguments.
 */
public final class DeviceInfo {
    public final String appVersion;
    public final String deviceName;
    public final String ipAddress;
    /**
     * A primitive, so it is never null and compares with !=.
     */
    public final boolean leanback;
    public final String locationHint;
    public final String macAddress;
    public final String manufacturer;
    public final String model;
    /**
     * One of the three Orientation constants, or null when the caller passes null.
     */
    public final Orientation orientation;
    public final String osVersion;

    /**
     * No argument is checked, so any of the eight may be null at construction; equals and toString
     * cope with that.
     */
    public DeviceInfo(String manufacturer, String model, String osVersion, String macAddress, String ipAddress, String deviceName, boolean leanback, Orientation orientation) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.osVersion = osVersion;
        // appVersion is fixed here and locationHint is always null, so two instances can differ
        // only through the eight arguments.
        this.appVersion = "1.1.4";
        this.macAddress = macAddress;
        this.ipAddress = ipAddress;
        this.deviceName = deviceName;
        this.locationHint = null;
        this.leanback = leanback;
        this.orientation = orientation;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final String getIpAddress() {
        return this.ipAddress;
    }

    public final boolean getLeanback() {
        return this.leanback;
    }

    public final String getLocationHint() {
        return this.locationHint;
    }

    public final String getMacAddress() {
        return this.macAddress;
    }

    public final String getManufacturer() {
        return this.manufacturer;
    }

    public final String getModel() {
        return this.model;
    }

    public final Orientation getOrientation() {
        return this.orientation;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false, and because the class is
        // final no subclass instance can reach the cast.
        if (!(obj instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) obj;
        // orientation is compared by reference. The other reference fields use areEqual, which
        // treats two nulls as equal.
        if (!Intrinsics.areEqual(this.manufacturer, other.manufacturer) || !Intrinsics.areEqual(this.model, other.model) || !Intrinsics.areEqual(this.osVersion, other.osVersion) || !Intrinsics.areEqual(this.appVersion, other.appVersion) || !Intrinsics.areEqual(this.macAddress, other.macAddress) || !Intrinsics.areEqual(this.ipAddress, other.ipAddress) || !Intrinsics.areEqual(this.deviceName, other.deviceName) || !Intrinsics.areEqual(this.locationHint, other.locationHint) || this.leanback != other.leanback || this.orientation != other.orientation) {
            // A difference in any single field, appVersion and locationHint included, makes the
            // objects unequal.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // manufacturer, model, osVersion, macAddress and ipAddress are used without a null check,
        // so hashCode throws NullPointerException if any of them is null. Only deviceName and
        // locationHint are guarded.
        int hashCode = ((((((((((this.manufacturer.hashCode() * 31) + this.model.hashCode()) * 31) + this.osVersion.hashCode()) * 31) + this.appVersion.hashCode()) * 31) + this.macAddress.hashCode()) * 31) + this.ipAddress.hashCode()) * 31;
        // Uses the 31-multiplier scheme of a Kotlin data class, in the order manufacturer, model,
        // osVersion, appVersion, macAddress, ipAddress, deviceName, locationHint, leanback,
        // orientation.
        String deviceName = this.deviceName;
        int locationHintHash = 0;
        // A null deviceName adds 0, so it collides with any name whose hash is 0; equals still
        // tells the two apart.
        int hashCode2 = (hashCode + (deviceName == null ? 0 : deviceName.hashCode())) * 31;
        String locationHint = this.locationHint;
        // The constructor always sets locationHint to null, so this term is always 0.
        if (locationHint != null) {
            locationHintHash = locationHint.hashCode();
        }
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int hashCode3 = ((hashCode2 + locationHintHash) * 31) + (this.leanback ? 1231 : 1237);
        // orientation is dereferenced too, so it must be non-null for hashCode.
        return (hashCode3 * 31) + this.orientation.hashCode();
    }

    @Override
    public String toString() {
        // Lists all ten fields, including the MAC and IP addresses, so the string carries the
        // device's network identifiers wherever it is printed.
        return "DeviceInfo(manufacturer=" + this.manufacturer + ", model=" + this.model + ", osVersion=" + this.osVersion + ", appVersion=" + this.appVersion + ", macAddress=" + this.macAddress + ", ipAddress=" + this.ipAddress + ", deviceName=" + this.deviceName + ", locationHint=" + this.locationHint + ", leanback=" + this.leanback + ", orientation=" + this.orientation + ')';
    }
}
