package app.telemetry;

import com.mitefen.tvplayer.data.local.dao.PlaylistDao;
import com.mitefen.tvplayer.data.local.entity.PlaylistEntity;

import java.util.List;

/**
 * Carries a playlist and its items into one of PlaylistDao's two default bodies. Kind 0 calls
 * insertPlaylistWithItems, which PlaylistLoadContinuation re-enters; any other kind calls
 * replacePlaylistWithItems, which PlaylistSaveContinuation re-enters.
 */
public final class PlaylistTransactionLambda implements kotlin.jvm.functions.Function1 {
    public final PlaylistDaoImpl owner;
    public final PlaylistEntity entity;
    public final List items;
    public final int kind;

    public PlaylistTransactionLambda(
        PlaylistDaoImpl owner,
        PlaylistEntity entity,
        List items,
        int kind
    ) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
        this.items = items;
    }

    @Override
    public Object invoke(final Object p1) {
        // p1 must be a Continuation, and it is passed on as the last argument.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p1;
        switch (this.kind) {
            case 0: {
                return PlaylistDao.DefaultImpls.insertPlaylistWithItems(this.owner, this.entity, this.items, continuation);
            }
            default: {
                return PlaylistDao.DefaultImpls.replacePlaylistWithItems(this.owner, this.entity, this.items, continuation);
            }
        }
    }
}
