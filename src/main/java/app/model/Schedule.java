package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * All three fields may be null, and a null field equals only another null.
 */
public final class Schedule {
    public final List daysOfWeek;
    public final String endTime;
    public final String startTime;

    public Schedule(String startTime, String endTime, List daysOfWeek) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.daysOfWeek = daysOfWeek;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Schedule)) {
            return false;
        }
        Schedule schedule2 = (Schedule) obj;
        // Times compare as text, so "9:00" and "09:00" differ. daysOfWeek compares by List.equals,
        // so order matters.
        if (!Intrinsics.areEqual(this.startTime, schedule2.startTime) || !Intrinsics.areEqual(this.endTime, schedule2.endTime) || !Intrinsics.areEqual(this.daysOfWeek, schedule2.daysOfWeek)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.startTime;
        int i10 = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.endTime;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        List list = this.daysOfWeek;
        if (list != null) {
            i10 = list.hashCode();
        }
        return hashCode2 + i10;
    }

    @Override
    public String toString() {
        return "Schedule(startTime=" + ((Object) this.startTime) + ", endTime=" + ((Object) this.endTime) + ", daysOfWeek=" + this.daysOfWeek + ')';
    }
}
