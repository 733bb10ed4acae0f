package app.player

import com.mitefen.tvplayer.data.local.entity.PlaylistItemEntity

/** The playlist items in play order; one instance app-wide. */
class PlaylistManager {
    @JvmField
    var items: List<PlaylistItemEntity> = emptyList()
}
