package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * playlistVersion, lastSyncTimestamp and lastPlaylistSync may be null.
 */
public final class DeviceStatus {
    public final long cacheSize;
    public final boolean isOnline;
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
        // true adds 1231 and false adds 1237, matching Boolean.hashCode.
        int a10 = (this.isOnline ? 1231 : 1237) * 31;
        Integer num = this.playlistVersion;
        int i10 = 0;
        int hashCode = num == null ? 0 : num.hashCode();
        long j10 = this.cacheSize;
        // The long is folded by XOR of its high and low halves, as Long.hashCode does. For
        // example, cacheSize 4294967301 (2^32 + 5) gives 5 ^ 1 = 4.
        int i11 = (((a10 + hashCode) * 31) + ((int) (j10 ^ (j10 >>> 32)))) * 31;
        Long l10 = this.lastSyncTimestamp;
        if (l10 != null) {
            i10 = l10.hashCode();
        }
        int i12 = (i11 + i10) * 31;
        LastPlaylistSyncStatus lastPlaylistSyncStatus = this.lastPlaylistSync;
        // lastPlaylistSync contributes through its own hashCode, so changing that class changes
        // this hash too.
        return i12 + (lastPlaylistSyncStatus == null ? 0 : lastPlaylistSyncStatus.hashCode());
    }

    @Override
    public String toString() {
        return "DeviceStatus(isOnline=" + this.isOnline + ", playlistVersion=" + this.playlistVersion + ", cacheSize=" + this.cacheSize + ", lastSyncTimestamp=" + this.lastSyncTimestamp + ", lastPlaylistSync=" + this.lastPlaylistSync + ')';
    }
}
