/*
 * Immutable value holding one creative's id, name, campaign, duration and type, with value
 * equality over all five fields. Only the creative id is required; the other four fields may be
 * null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class CreativeInfo {
    public final String campaignId;
    public final String creativeId;
    public final String creativeName;
    public final String creativeType;
    /**
     * Boxed, so it may be null; a null duration hashes as 0 and equals only another null.
     */
    public final Integer duration;

    public CreativeInfo(String creativeId, String creativeName, String campaignId, Integer duration, String creativeType) {
        // Rejects a null id up front with an exception naming the parameter, which lets hashCode
        // call creativeId.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(creativeId, "creativeId");
        this.creativeId = creativeId;
        this.creativeName = creativeName;
        this.campaignId = campaignId;
        this.duration = duration;
        this.creativeType = creativeType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreativeInfo)) {
            return false;
        }
        CreativeInfo creativeInfo = (CreativeInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal, so the nullable fields compare without
        // extra checks.
        if (!Intrinsics.areEqual(this.creativeId, creativeInfo.creativeId) || !Intrinsics.areEqual(this.creativeName, creativeInfo.creativeName) || !Intrinsics.areEqual(this.campaignId, creativeInfo.campaignId) || !Intrinsics.areEqual(this.duration, creativeInfo.duration) || !Intrinsics.areEqual(this.creativeType, creativeInfo.creativeType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes in constructor order with the multiply-by-31 scheme, using 0
        // for null and wrapping on int overflow; e.g. with only creativeId set and hashing to h,
        // the result is h·31⁴.
        int hashCode = this.creativeId.hashCode() * 31;
        String creativeName = this.creativeName;
        int hashCode2 = (hashCode + (creativeName == null ? 0 : creativeName.hashCode())) * 31;
        String campaignId = this.campaignId;
        int hashCode3 = (hashCode2 + (campaignId == null ? 0 : campaignId.hashCode())) * 31;
        Integer duration = this.duration;
        int hashCode4 = (hashCode3 + (duration == null ? 0 : duration.hashCode())) * 31;
        String creativeType = this.creativeType;
        return hashCode4 + (creativeType != null ? creativeType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CreativeInfo(creativeId=" + this.creativeId + ", creativeName=" + this.creativeName + ", campaignId=" + this.campaignId + ", duration=" + this.duration + ", creativeType=" + this.creativeType + ')';
    }
}
