/*
 * Converts a list of integers to a bracketed, comma-separated string for Room columns, and
 * converts it back; a null value stays null in both directions. For example, [3, 7] is stored as
 * "[3,7]", and "[3,7]" reads back as [3, 7].
 */
package com.mitefen.tvplayer.data.local.entity;

import androidx.room.TypeConverter;


import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;



public final class Converters {
    @TypeConverter
    public final String fromList(List<Integer> list) {
        if (list == null) {
            return null;
        }
        // A limit of -1 means no truncation, so every element is written.
        return "[" + CollectionsKt.joinToString(list, ",", "", "", -1, "...", null) + "]";
    }

    @TypeConverter
    public final List<Integer> fromString(String value) {
        ArrayList<Integer> result = null;
        if (value == null) {
            return null;
        }
        try {
            // Strips every leading and trailing bracket; spaces around each number are trimmed per
            // part below.
            String inner = StringsKt.trim(value, new char[]{'[', ']'});
            // An empty list is stored as "[]"
            if (StringsKt.isBlank(inner)) {
                return new ArrayList<>();
            }
            Iterable<String> parts = StringsKt.split(inner, new String[]{","}, false, 0);
            ArrayList<Integer> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : parts) {
                values.add(Integer.valueOf(Integer.parseInt(StringsKt.trim((CharSequence) part).toString())));
            }
            result = values;
        } catch (Exception e) {
            // Malformed input yields null
        }
        return result;
    }
}
