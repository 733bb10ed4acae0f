package k6;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.a0_2;

import com.mitefen.tvplayer.data.local.dao.PlaylistDao;
import com.mitefen.tvplayer.data.local.entity.PlaylistEntity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the name the compiled files call it by; d0 and z0 are PlaylistDao's own transaction bodies, H is Room.databaseBuilder. */
public final class g_2 {
    public static void v(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void u(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean k(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void s(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static <T extends RoomDatabase> a0_2<T> H(Context context, Class<T> klass, String name) {
        return new a0_2<>(Room.databaseBuilder(context, klass, name));
    }

    public static Object d0(PlaylistDao dao, PlaylistEntity playlist, List items, Continuation continuation) {
        return PlaylistDao.DefaultImpls.insertPlaylistWithItems(dao, playlist, items, continuation);
    }

    public static Object z0(PlaylistDao dao, PlaylistEntity playlist, List items, Continuation continuation) {
        return PlaylistDao.DefaultImpls.replacePlaylistWithItems(dao, playlist, items, continuation);
    }
}
