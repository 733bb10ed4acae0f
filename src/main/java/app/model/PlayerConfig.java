/*
 * Immutable set of player settings, covering sync, event batching and upload, heartbeat and
 * cache-limit values, reboot and update flags and a screen orientation, with value equality over
 * all eight fields.
 */
package app.model;

public final class PlayerConfig {
    public final int eventBatchSize;
    public final int eventUploadIntervalMinutes;
    public final int heartbeatIntervalMinutes;
    public final long maxCacheSizeBytes;
    /**
     * Compared by reference (!=) in equals, not through equals() as the reference fields of the
     * other model classes are.
     */
    public final Orientation orientation;
    public final int playlistSyncIntervalMinutes;
    public final boolean shouldReboot;
    public final boolean shouldUpdate;

    /**
     * Nothing is validated: zero or negative intervals and sizes are stored as given.
     */
    public PlayerConfig(int playlistSyncIntervalMinutes, int eventBatchSize, int eventUploadIntervalMinutes, long maxCacheSizeBytes, int heartbeatIntervalMinutes, boolean shouldReboot, boolean shouldUpdate, Orientation orientation) {
        this.playlistSyncIntervalMinutes = playlistSyncIntervalMinutes;
        this.eventBatchSize = eventBatchSize;
        this.eventUploadIntervalMinutes = eventUploadIntervalMinutes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
        this.heartbeatIntervalMinutes = heartbeatIntervalMinutes;
        this.shouldReboot = shouldReboot;
        this.shouldUpdate = shouldUpdate;
        this.orientation = orientation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerConfig)) {
            return false;
        }
        PlayerConfig playerConfig = (PlayerConfig) obj;
        // Every field but orientation is a primitive compared with !=, and the first mismatch
        // short-circuits to false.
        if (this.playlistSyncIntervalMinutes != playerConfig.playlistSyncIntervalMinutes || this.eventBatchSize != playerConfig.eventBatchSize || this.eventUploadIntervalMinutes != playerConfig.eventUploadIntervalMinutes || this.maxCacheSizeBytes != playerConfig.maxCacheSizeBytes || this.heartbeatIntervalMinutes != playerConfig.heartbeatIntervalMinutes || this.shouldReboot != playerConfig.shouldReboot || this.shouldUpdate != playerConfig.shouldUpdate || this.orientation != playerConfig.orientation) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes in constructor order, multiplying by 31 at each step, so int overflow wraps
        // silently; e.g. sync 1, batch 2, upload 3 give ((1·31+2)·31+3)·31 = 31806 before the
        // cache size is added.
        int hashCode = ((((this.playlistSyncIntervalMinutes * 31) + this.eventBatchSize) * 31) + this.eventUploadIntervalMinutes) * 31;
        long maxCacheSizeBytes = this.maxCacheSizeBytes;
        // The cache limit is folded to an int as Long.hashCode does, and the two flags use
        // Boolean's 1231/1237 codes.
        return ((((((((hashCode + ((int) (maxCacheSizeBytes ^ (maxCacheSizeBytes >>> 32)))) * 31) + this.heartbeatIntervalMinutes) * 31) + (this.shouldReboot ? 1231 : 1237)) * 31) + (this.shouldUpdate ? 1231 : 1237)) * 31) + this.orientation.hashCode();
    }

    @Override
    public String toString() {
        return "PlayerConfig(playlistSyncIntervalMinutes=" + this.playlistSyncIntervalMinutes + ", eventBatchSize=" + this.eventBatchSize + ", eventUploadIntervalMinutes=" + this.eventUploadIntervalMinutes + ", maxCacheSizeBytes=" + this.maxCacheSizeBytes + ", heartbeatIntervalMinutes=" + this.heartbeatIntervalMinutes + ", shouldReboot=" + this.shouldReboot + ", shouldUpdate=" + this.shouldUpdate + ", orientation=" + this.orientation + ')';
    }
}
