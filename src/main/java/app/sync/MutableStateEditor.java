/*
 * Value class bundling three two-argument put functions, for String, int and long values, that an
 * edit block calls with a key and a value. equals, hashCode and toString are built from the three
 * functions, so two editors are equal only when all three functions are equal.
 */
package app.sync;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/// Write handle passed to the block of ScreenStateStore's edit. Each property puts
/// a typed value into the underlying storage (SharedPreferences editor or the in-memory map).
public final class MutableStateEditor {

    public final Function2<Object, Object, Object> putString;

    public final Function2<Object, Object, Object> putInt;

    public final Function2<Object, Object, Object> putLong;

    public MutableStateEditor(Function2<Object, Object, Object> putString, Function2<Object, Object, Object> putInt, Function2<Object, Object, Object> putLong) {
        this.putString = putString;
        this.putInt = putInt;
        this.putLong = putLong;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutableStateEditor)) {
            return false;
        }
        MutableStateEditor mutableStateEditor = (MutableStateEditor) obj;
        // Intrinsics.areEqual compares null-tolerantly, field by field.
        return Intrinsics.areEqual(this.putString, mutableStateEditor.putString) && Intrinsics.areEqual(this.putInt, mutableStateEditor.putInt) && Intrinsics.areEqual(this.putLong, mutableStateEditor.putLong);
    }

    @Override
    public final int hashCode() {
        // Combines as (putString*31 + putInt)*31 + putLong, so hashes 1, 2 and 3 give 1026; every
        // field must be non-null here.
        return this.putLong.hashCode() + ((this.putInt.hashCode() + (this.putString.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "MutableStateEditor(putString=" + this.putString + ", putInt=" + this.putInt + ", putLong=" + this.putLong + ")";
    }
}
