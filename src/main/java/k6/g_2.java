package k6;

import com.mitefen.tvplayer.data.local.dao.PlaylistDao;
import com.mitefen.tvplayer.data.local.entity.PlaylistEntity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the name the compiled files call it by; d0 and z0 are PlaylistDao's own transaction bodies. */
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

    public static Object d0(PlaylistDao dao, PlaylistEntity playlist, List items, Continuation continuation) {
        return PlaylistDao.DefaultImpls.insertPlaylistWithItems(dao, playlist, items, continuation);
    }

    public static Object z0(PlaylistDao dao, PlaylistEntity playlist, List items, Continuation continuation) {
        return PlaylistDao.DefaultImpls.replacePlaylistWithItems(dao, playlist, items, continuation);
    }
}
