package k6;

import com.mitefen.tvplayer.data.local.dao.PlaylistDao;
import com.mitefen.tvplayer.data.local.entity.PlaylistEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * R8-merged static bag; d0 and z0 are PlaylistDao's own transaction bodies.
 */
public final class g_2 {
    private g_2() {
    }

    public static Object d0(PlaylistDao dao, PlaylistEntity playlist, List items, Continuation continuation) {
        return PlaylistDao.DefaultImpls.insertPlaylistWithItems(dao, playlist, items, continuation);
    }

    public static Object z0(PlaylistDao dao, PlaylistEntity playlist, List items, Continuation continuation) {
        return PlaylistDao.DefaultImpls.replacePlaylistWithItems(dao, playlist, items, continuation);
    }
}
