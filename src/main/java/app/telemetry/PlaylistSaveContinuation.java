/*
 * Holds a PlaylistDao, a list, a result slot and a state slot. invokeSuspend stores the resumed
 * value in state rather than result and sets the sign bit of label, so label 2 becomes 0x80000002.
 * It then passes itself as the last argument to k6.g_2.z0.
 */
package app.telemetry;

import com.mitefen.tvplayer.data.local.dao.PlaylistDao;

import java.util.List;

public final class PlaylistSaveContinuation extends c7.c_2 {
    public int label;
    public Object result;
    public PlaylistDao playlistDao;
    public Object state;
    public List playlists;

    @Override
    public final Object invokeSuspend(final Object state) {
        this.state = state;
        this.label |= Integer.MIN_VALUE;
        return k6.g_2.z0(null, null, null, this);
    }

    public PlaylistSaveContinuation(final a7.e_2 continuation) {
        super(continuation);
    }
}
