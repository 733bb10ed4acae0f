/*
 * Immutable snapshot of a device's state: online flag, playlist version, cache size, last sync
 * time and a last playlist sync record, compared and hashed by value over all five fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceStatus {
    public final long cacheSize;
    public final boolean isOnline;
    /**
     * A nested value whose own equals and hashCode feed into this class's, so two statuses are
     * equal only if their sync records are equal too.
     */
    public final LastPlaylistSyncStatus lastPlaylistSync;
    public final Long lastSyncTimestamp;
    public final Integer playlistVersion;

    public DeviceStatus(boolean isOnline, Integer playlistVersion, long cacheSize, Long lastSyncTimestamp, LastPlaylistSyncStatus lastPlaylistSync) {
        this.isOnline = isOnline;
        this.playlistVersion = playlistVersion;
        this.cacheSize = cacheSize;
        this.lastSyncTimestamp = lastSyncTimestamp;
        this.lastPlaylistSync = lastPlaylistSync;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceStatus)) {
            return false;
        }
        DeviceStatus deviceStatus = (DeviceStatus) obj;
        if (this.isOnline != deviceStatus.isOnline || !Intrinsics.areEqual(this.playlistVersion, deviceStatus.playlistVersion) || this.cacheSize != deviceStatus.cacheSize || !Intrinsics.areEqual(this.lastSyncTimestamp, deviceStatus.lastSyncTimestamp) || !Intrinsics.areEqual(this.lastPlaylistSync, deviceStatus.lastPlaylistSync)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the flag
        // hashes the same as a boxed Boolean.
        int hashCode = (this.isOnline ? 1231 : 1237) * 31;
        Integer playlistVersion = this.playlistVersion;
        int timestampHash = 0;
        int versionHash = playlistVersion == null ? 0 : playlistVersion.hashCode();
        long cacheSize = this.cacheSize;
        // The long cache size is folded to an int by XORing its high and low halves, as
        // Long.hashCode does; e.g. 4294967297 (2^32+1) gives 2^32+1 ^ 1 = 2^32, which casts to 0.
        int hashCode2 = (((hashCode + versionHash) * 31) + ((int) (cacheSize ^ (cacheSize >>> 32)))) * 31;
        Long lastSyncTimestamp = this.lastSyncTimestamp;
        if (lastSyncTimestamp != null) {
            timestampHash = lastSyncTimestamp.hashCode();
        }
        int hashCode3 = (hashCode2 + timestampHash) * 31;
        LastPlaylistSyncStatus lastPlaylistSync = this.lastPlaylistSync;
        return hashCode3 + (lastPlaylistSync == null ? 0 : lastPlaylistSync.hashCode());
    }

    @Override
    public String toString() {
        return "DeviceStatus(isOnline=" + this.isOnline + ", playlistVersion=" + this.playlistVersion + ", cacheSize=" + this.cacheSize + ", lastSyncTimestamp=" + this.lastSyncTimestamp + ", lastPlaylistSync=" + this.lastPlaylistSync + ')';
    }
}
