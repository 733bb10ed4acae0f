package app.telemetry;

import com.mitefen.tvplayer.data.local.entity.PlaylistEntity;

import java.util.List;

/**
 * Carries a playlist and its items into one of two k6.g_2 calls. Kind 0 calls d0, which
 * PlaylistLoadContinuation re-enters; any other kind calls z0, which PlaylistSaveContinuation
 * re-enters.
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
        final int kind = this.kind;
        final List items = this.items;
        final PlaylistEntity entity = this.entity;
        final PlaylistDaoImpl playlistDaoImpl2 = this.owner;
        switch (kind) {
            case 0: {
                final PlaylistDaoImpl playlistDaoImpl = playlistDaoImpl2;
                final PlaylistEntity playlistEntity = entity;
                final List list = items;
                final kotlin.coroutines.Continuation continuation2 = continuation;
                return k6.g_2.d0(playlistDaoImpl, playlistEntity, list, continuation2);
            }
            default: {
                final PlaylistDaoImpl playlistDaoImpl = playlistDaoImpl2;
                final PlaylistEntity playlistEntity = entity;
                final List list = items;
                final kotlin.coroutines.Continuation continuation2 = continuation;
                return k6.g_2.z0(playlistDaoImpl, playlistEntity, list, continuation2);
            }
        }
    }
}
