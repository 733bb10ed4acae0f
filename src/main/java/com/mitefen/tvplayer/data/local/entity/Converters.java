package com.mitefen.tvplayer.data.local.entity;

import androidx.room.TypeConverter;

import collections.CollectionUtils;
import collections.Results;

import java.util.ArrayList;
import java.util.List;

import strings.StringFormat;

import text.StringUtils;

/**
 * Room converter that stores an integer list as one bracketed, comma-separated string.
 */
public final class Converters {
    @TypeConverter
    public final String fromList(List<Integer> list) {
        if (list == null) {
            return null;
        }
        // A null list stays null. For example, [1, 2, 3] is stored as "[1,2,3]".
        return StringFormat.concat("[", Results.joinToString(list, ",", null, null, null, 62), "]");
    }

    @TypeConverter
    public final List<Integer> fromString(String value) {
        // Null input and any unparsable element, such as "[1,x]", both yield null rather than a
        // partial list.
        ArrayList<Integer> result = null;
        if (value == null) {
            return null;
        }
        try {
            String inner = StringUtils.strip(value, '[', ']');
            // An empty list is stored as "[]"
            if (StringUtils.isBlank(inner)) {
                return new ArrayList<>();
            }
            Iterable<String> parts = StringUtils.split(inner, new String[]{","});
            ArrayList<Integer> values = new ArrayList<>(CollectionUtils.sizeOrDefault(parts));
            for (String part : parts) {
                // Each part is trimmed, so "[1, 2]" parses the same as "[1,2]".
                values.add(Integer.valueOf(Integer.parseInt(StringUtils.trim(part).toString())));
            }
            result = values;
        } catch (Exception e) {
            // Malformed input yields null
        }
        return result;
    }
}
