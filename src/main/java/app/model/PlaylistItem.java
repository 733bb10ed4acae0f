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
    public final int duration;
    public final Schedule schedule;

    public PlaylistItem(String creativeId, String campaignId, String creativeUrl, String creativeType, int duration, String checksum, Schedule schedule) {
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
        if (!(obj instanceof PlaylistItem)) {
            return false;
        }
        PlaylistItem playlistItem2 = (PlaylistItem) obj;
        // schedule equality goes through Schedule.equals, so two items holding separate but equal
        // schedules are equal.
        if (!Intrinsics.areEqual(this.creativeId, playlistItem2.creativeId) || !Intrinsics.areEqual(this.campaignId, playlistItem2.campaignId) || !Intrinsics.areEqual(this.creativeUrl, playlistItem2.creativeUrl) || !Intrinsics.areEqual(this.creativeType, playlistItem2.creativeType) || this.duration != playlistItem2.duration || !Intrinsics.areEqual(this.checksum, playlistItem2.checksum) || !Intrinsics.areEqual(this.schedule, playlistItem2.schedule)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.creativeId.hashCode() * 31;
        String str = this.campaignId;
        int i10 = 0;
        // duration is added as a plain int. The three required strings need no null check because
        // the constructor rejects null.
        int hashCode2 = (((((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.creativeUrl.hashCode()) * 31) + this.creativeType.hashCode()) * 31) + this.duration) * 31;
        String str2 = this.checksum;
        if (str2 != null) {
            i10 = str2.hashCode();
        }
        int i11 = (hashCode2 + i10) * 31;
        Schedule schedule2 = this.schedule;
        // A null schedule adds 0; otherwise its hash includes startTime, endTime and daysOfWeek.
        return i11 + (schedule2 != null ? schedule2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PlaylistItem(creativeId=" + this.creativeId + ", campaignId=" + ((Object) this.campaignId) + ", creativeUrl=" + this.creativeUrl + ", creativeType=" + this.creativeType + ", duration=" + this.duration + ", checksum=" + ((Object) this.checksum) + ", schedule=" + this.schedule + ')';
    }
}
