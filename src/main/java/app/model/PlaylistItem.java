/*
 * Holds one playlist entry, with data-class style equals, hashCode and toString over its seven
 * fields. The constructor enforces the three non-null fields, which lets hashCode use them without
 * null checks. Schedule equality and hashing are handed to Schedule.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * creativeId, creativeUrl and creativeType are required; campaignId, checksum and schedule may be
 * null.
 */
public final class PlaylistItem {
    public final String campaignId;
    public final String checksum;
    public final String creativeId;
    public final String creativeType;
    public final String creativeUrl;
    /**
     * A plain int; nothing here checks its sign or range.
     */
    public final int duration;
    public final Schedule schedule;

    public PlaylistItem(String creativeId, String campaignId, String creativeUrl, String creativeType, int duration, String checksum, Schedule schedule) {
        // Each check throws before any field is assigned, so no instance can exist with a null id,
        // URL or type.
        Intrinsics.checkNotNullParameter(creativeId, "creativeId");
        Intrinsics.checkNotNullParameter(creativeUrl, "creativeUrl");
        Intrinsics.checkNotNullParameter(creativeType, "creativeType");
        this.creativeId = creativeId;
        this.campaignId = campaignId;
        this.creativeUrl = creativeUrl;
        this.creativeType = creativeType;
        this.duration = duration;
        this.checksum = checksum;
        this.schedule = schedule;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) is false.
        if (!(obj instanceof PlaylistItem)) {
            return false;
        }
        PlaylistItem other = (PlaylistItem) obj;
        // schedule equality goes through Schedule.equals, so two items holding separate but equal
        // schedules are equal.
        if (!Intrinsics.areEqual(this.creativeId, other.creativeId) || !Intrinsics.areEqual(this.campaignId, other.campaignId) || !Intrinsics.areEqual(this.creativeUrl, other.creativeUrl) || !Intrinsics.areEqual(this.creativeType, other.creativeType) || this.duration != other.duration || !Intrinsics.areEqual(this.checksum, other.checksum) || !Intrinsics.areEqual(this.schedule, other.schedule)) {
            // A difference in any one field makes the items unequal, including a null checksum on
            // one side and a non-null one on the other.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields enter in the constructor's parameter order, and each step multiplies by 31 before
        // adding the next.
        int hashCode = this.creativeId.hashCode() * 31;
        String campaignId = this.campaignId;
        int checksumHash = 0;
        // duration is added as a plain int. The three required strings need no null check because
        // the constructor rejects null.
        int hashCode2 = (((((((hashCode + (campaignId == null ? 0 : campaignId.hashCode())) * 31) + this.creativeUrl.hashCode()) * 31) + this.creativeType.hashCode()) * 31) + this.duration) * 31;
        String checksum = this.checksum;
        if (checksum != null) {
            checksumHash = checksum.hashCode();
        }
        // A null checksum adds 0, the same as a checksum string whose hash is 0.
        int hashCode3 = (hashCode2 + checksumHash) * 31;
        Schedule schedule = this.schedule;
        // A null schedule adds 0; otherwise its hash includes startTime, endTime and daysOfWeek.
        return hashCode3 + (schedule != null ? schedule.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The nested schedule prints through Schedule.toString; a null schedule prints as "null".
        return "PlaylistItem(creativeId=" + this.creativeId + ", campaignId=" + this.campaignId + ", creativeUrl=" + this.creativeUrl + ", creativeType=" + this.creativeType + ", duration=" + this.duration + ", checksum=" + this.checksum + ", schedule=" + this.schedule + ')';
    }
}
