/*
 * Immutable record of one playlist sync attempt: stored and requested screen ids, HTTP status,
 * source label, playlist version, fetched and saved item counts, an error message and an update
 * time, with value equality across all nine fields. Every field except updatedAt may be null, and
 * the constructor checks nothing.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class LastPlaylistSyncStatus {
    public final Integer fetchedItemCount;
    public final Integer httpStatus;
    public final String lastError;
    public final String requestedScreenId;
    public final Integer playlistVersion;
    public final Integer savedItemCount;
    public final String source;
    public final String storedScreenId;
    /**
     * Primitive long, so unlike the other fields it has no null state and is compared with == in
     * equals.
     */
    public final long updatedAt;

    /**
     * The two screen ids are stored as given, with no check that they match each other.
     */
    public LastPlaylistSyncStatus(String storedScreenId, String requestedScreenId, Integer httpStatus, String source, Integer playlistVersion, Integer fetchedItemCount, Integer savedItemCount, String lastError, long updatedAt) {
        this.storedScreenId = storedScreenId;
        this.requestedScreenId = requestedScreenId;
        this.httpStatus = httpStatus;
        this.source = source;
        this.playlistVersion = playlistVersion;
        this.fetchedItemCount = fetchedItemCount;
        this.savedItemCount = savedItemCount;
        this.lastError = lastError;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastPlaylistSyncStatus)) {
            return false;
        }
        LastPlaylistSyncStatus lastPlaylistSyncStatus = (LastPlaylistSyncStatus) obj;
        // Fields are compared in constructor order and the first mismatch ends the check; nullable
        // fields go through Intrinsics.areEqual, so null equals null.
        if (!Intrinsics.areEqual(this.storedScreenId, lastPlaylistSyncStatus.storedScreenId) || !Intrinsics.areEqual(this.requestedScreenId, lastPlaylistSyncStatus.requestedScreenId) || !Intrinsics.areEqual(this.httpStatus, lastPlaylistSyncStatus.httpStatus) || !Intrinsics.areEqual(this.source, lastPlaylistSyncStatus.source) || !Intrinsics.areEqual(this.playlistVersion, lastPlaylistSyncStatus.playlistVersion) || !Intrinsics.areEqual(this.fetchedItemCount, lastPlaylistSyncStatus.fetchedItemCount) || !Intrinsics.areEqual(this.savedItemCount, lastPlaylistSyncStatus.savedItemCount) || !Intrinsics.areEqual(this.lastError, lastPlaylistSyncStatus.lastError) || this.updatedAt != lastPlaylistSyncStatus.updatedAt) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int updatedAtHash;
        String storedScreenId = this.storedScreenId;
        // Starts at 0 so that a null lastError contributes 0, like the ternaries used for the
        // other nullable fields.
        int lastErrorHash = 0;
        int hashCode = (storedScreenId == null ? 0 : storedScreenId.hashCode()) * 31;
        String requestedScreenId = this.requestedScreenId;
        int hashCode2 = (hashCode + (requestedScreenId == null ? 0 : requestedScreenId.hashCode())) * 31;
        Integer httpStatus = this.httpStatus;
        int hashCode3 = (hashCode2 + (httpStatus == null ? 0 : httpStatus.hashCode())) * 31;
        String source = this.source;
        int hashCode4 = (hashCode3 + (source == null ? 0 : source.hashCode())) * 31;
        Integer playlistVersion = this.playlistVersion;
        int hashCode5 = (hashCode4 + (playlistVersion == null ? 0 : playlistVersion.hashCode())) * 31;
        Integer fetchedItemCount = this.fetchedItemCount;
        int hashCode6 = (hashCode5 + (fetchedItemCount == null ? 0 : fetchedItemCount.hashCode())) * 31;
        Integer savedItemCount = this.savedItemCount;
        int hashCode7 = savedItemCount == null ? 0 : savedItemCount.hashCode();
        String lastError = this.lastError;
        if (lastError != null) {
            lastErrorHash = lastError.hashCode();
        }
        // Adds the saved-count and error hashes in two 31-steps within one expression; the result
        // matches handling them one at a time.
        int hashCode8 = (((hashCode6 + hashCode7) * 31) + lastErrorHash) * 31;
        long updatedAt = this.updatedAt;
        // Folds the long into an int as Long.hashCode does; e.g. updatedAt 5 gives 5 ^ 0 = 5,
        // added to hashCode8 with no further multiply because it is the last field.
        updatedAtHash = (int) (updatedAt ^ (updatedAt >>> 32));
        return hashCode8 + updatedAtHash;
    }

    @Override
    public String toString() {
        return "LastPlaylistSyncStatus(storedScreenId=" + this.storedScreenId + ", requestedScreenId=" + this.requestedScreenId + ", httpStatus=" + this.httpStatus + ", source=" + this.source + ", playlistVersion=" + this.playlistVersion + ", fetchedItemCount=" + this.fetchedItemCount + ", savedItemCount=" + this.savedItemCount + ", lastError=" + this.lastError + ", updatedAt=" + this.updatedAt + ')';
    }
}
