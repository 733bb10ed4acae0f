/*
 * Holds a PlaylistDao, a list and the resumed result between resumptions. invokeSuspend stores the
 * resumed value and sets the sign bit of label while keeping its lower bits, so label 1 becomes
 * 0x80000001. It then passes itself as the last argument to k6.g_2.d0.
 */
package app.telemetry;

import com.mitefen.tvplayer.data.local.dao.PlaylistDao;

import java.util.List;

public final class PlaylistLoadContinuation extends c7.c_2 {
    public int label;
    public PlaylistDao playlistDao;
    public List playlistList;
    public Object result;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return k6.g_2.d0(null, null, null, this);
    }

    public PlaylistLoadContinuation(final a7.e_2 continuation) {
        super(continuation);
    }
}
