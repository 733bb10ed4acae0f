package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field except updatedAt may be null, and the constructor checks none of them.
 */
public final class LastPlaylistSyncStatus {
    public final Integer fetchedItemCount;
    public final Integer httpStatus;
    public final String lastError;
    public final String requestedScreenId;
    public final Integer playlistVersion;
    public final Integer savedItemCount;
    public final String source;
    public final String storedScreenId;
    public final long updatedAt;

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
        // Two nulls count as equal. All nine fields must match, including updatedAt.
        if (!Intrinsics.areEqual(this.storedScreenId, lastPlaylistSyncStatus.storedScreenId) || !Intrinsics.areEqual(this.requestedScreenId, lastPlaylistSyncStatus.requestedScreenId) || !Intrinsics.areEqual(this.httpStatus, lastPlaylistSyncStatus.httpStatus) || !Intrinsics.areEqual(this.source, lastPlaylistSyncStatus.source) || !Intrinsics.areEqual(this.playlistVersion, lastPlaylistSyncStatus.playlistVersion) || !Intrinsics.areEqual(this.fetchedItemCount, lastPlaylistSyncStatus.fetchedItemCount) || !Intrinsics.areEqual(this.savedItemCount, lastPlaylistSyncStatus.savedItemCount) || !Intrinsics.areEqual(this.lastError, lastPlaylistSyncStatus.lastError) || this.updatedAt != lastPlaylistSyncStatus.updatedAt) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i10;
        String str = this.storedScreenId;
        int i11 = 0;
        // The first field is null-guarded too, so with every nullable field null and updatedAt 0
        // the hash is 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.requestedScreenId;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.httpStatus;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        String str3 = this.source;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num2 = this.playlistVersion;
        int hashCode5 = (hashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.fetchedItemCount;
        int hashCode6 = (hashCode5 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Integer num4 = this.savedItemCount;
        int hashCode7 = num4 == null ? 0 : num4.hashCode();
        String str4 = this.lastError;
        if (str4 != null) {
            i11 = str4.hashCode();
        }
        // Fields are combined in constructor order, savedItemCount and then lastError, with each
        // step times 31. Reordering them changes every hash.
        int i12 = (((hashCode6 + hashCode7) * 31) + i11) * 31;
        long j10 = this.updatedAt;
        // updatedAt is folded like Long.hashCode, so a non-negative value below 2^31 hashes to
        // itself; for example, 1000 gives 1000.
        i10 = (int) (j10 ^ (j10 >>> 32));
        return i12 + i10;
    }

    @Override
    public String toString() {
        return "LastPlaylistSyncStatus(storedScreenId=" + ((Object) this.storedScreenId) + ", requestedScreenId=" + ((Object) this.requestedScreenId) + ", httpStatus=" + this.httpStatus + ", source=" + ((Object) this.source) + ", playlistVersion=" + this.playlistVersion + ", fetchedItemCount=" + this.fetchedItemCount + ", savedItemCount=" + this.savedItemCount + ", lastError=" + ((Object) this.lastError) + ", updatedAt=" + this.updatedAt + ')';
    }
}
