/*
 * Holds an optional time window and day list for a playlist entry, with value equality, hashing
 * and a text form over all three fields.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * All three fields may be null, and a null field equals only another null.
 */
public final class Schedule {
    /**
     * A raw List, so its element type is not checked here.
     */
    public final List daysOfWeek;
    public final String endTime;
    public final String startTime;

    /**
     * Stores the list reference as given, so later changes to that list show through.
     */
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
        Schedule other = (Schedule) obj;
        // Times compare as text, so "9:00" and "09:00" differ. daysOfWeek compares by List.equals,
        // so order matters.
        if (!Intrinsics.areEqual(this.startTime, other.startTime) || !Intrinsics.areEqual(this.endTime, other.endTime) || !Intrinsics.areEqual(this.daysOfWeek, other.daysOfWeek)) {
            // A field that differs, or that is null on one side only, makes the two unequal.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String startTime = this.startTime;
        int daysHash = 0;
        // An all-null schedule hashes to 0.
        int hashCode = (startTime == null ? 0 : startTime.hashCode()) * 31;
        String endTime = this.endTime;
        int hashCode2 = (hashCode + (endTime == null ? 0 : endTime.hashCode())) * 31;
        List daysOfWeek = this.daysOfWeek;
        if (daysOfWeek != null) {
            daysHash = daysOfWeek.hashCode();
        }
        // List.hashCode depends on element order, which matches the order-sensitive equals.
        return hashCode2 + daysHash;
    }

    @Override
    public String toString() {
        return "Schedule(startTime=" + this.startTime + ", endTime=" + this.endTime + ", daysOfWeek=" + this.daysOfWeek + ')';
    }
}
