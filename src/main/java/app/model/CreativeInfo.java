package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type in which only creativeId is required; the other four fields may be null.
 */
public final class CreativeInfo {
    public final String campaignId;
    public final String creativeId;
    public final String creativeName;
    public final String creativeType;
    public final Integer duration;

    public CreativeInfo(String creativeId, String creativeName, String campaignId, Integer duration, String creativeType) {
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
        // All five fields take part here, so a field added to the class must also go into hashCode
        // and toString.
        if (!Intrinsics.areEqual(this.creativeId, creativeInfo.creativeId) || !Intrinsics.areEqual(this.creativeName, creativeInfo.creativeName) || !Intrinsics.areEqual(this.campaignId, creativeInfo.campaignId) || !Intrinsics.areEqual(this.duration, creativeInfo.duration) || !Intrinsics.areEqual(this.creativeType, creativeInfo.creativeType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // creativeId needs no null check because the constructor rejects null. Each null field
        // adds 0, so with all others null the result is creativeId.hashCode() * 31^4.
        int hashCode = this.creativeId.hashCode() * 31;
        String str = this.creativeName;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.campaignId;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.duration;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        String str3 = this.creativeType;
        return hashCode4 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CreativeInfo(creativeId=" + this.creativeId + ", creativeName=" + ((Object) this.creativeName) + ", campaignId=" + ((Object) this.campaignId) + ", duration=" + this.duration + ", creativeType=" + ((Object) this.creativeType) + ')';
    }
}
