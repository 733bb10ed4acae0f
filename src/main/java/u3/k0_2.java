package u3;

import androidx.room.util.StringUtil;

/**
 * R8-merged static bag; l is Room's StringUtil.appendPlaceholders with its arguments swapped.
 */
public final class k0_2 {
    private k0_2() {
    }

    public static void l(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
