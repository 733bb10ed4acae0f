package com.mitefen.tvplayer.data.local.dao;

import a7.e_2;

import com.mitefen.tvplayer.data.local.entity.PlaylistEntity;
import com.mitefen.tvplayer.data.local.entity.PlaylistItemEntity;

import java.util.List;

import v7.f_2;

import w6.l_2;

/**
 * Data Access Object for playlist operations
 */
    public interface PlaylistDao {
    Object getPlaylistById(String id, e_2<? super PlaylistEntity> continuation);

    Object getPlaylistByDeviceId(String deviceId, e_2<? super PlaylistEntity> continuation);

    Object getPlaylistItems(String playlistId, e_2<? super List<PlaylistItemEntity>> continuation);

    Object getPlaylistItemById(String itemId, e_2<? super PlaylistItemEntity> continuation);

    Object getCurrentVersion(String playlistId, e_2<? super Integer> continuation);

    Object insertPlaylist(PlaylistEntity playlistEntity, e_2<? super l_2> continuation);

    Object updatePlaylist(PlaylistEntity playlistEntity, e_2<? super l_2> continuation);

    Object insertPlaylistItems(List<PlaylistItemEntity> list, e_2<? super l_2> continuation);

    Object deletePlaylist(String id, e_2<? super l_2> continuation);

    Object deletePlaylistsByDeviceId(String deviceId, e_2<? super l_2> continuation);

    Object deleteAllPlaylists(e_2<? super l_2> continuation);

    Object getPlaylistCount(e_2<? super Integer> continuation);

    /**
     * observePlaylist and observePlaylistItems take the playlist id and return f_2 directly,
     * without a continuation.
     */
    f_2 observePlaylist(String playlistId);

    f_2 observePlaylistItems(String playlistId);

    /**
     * Both take the playlist and its items in one call, rather than through insertPlaylist and
     * insertPlaylistItems separately.
     */
    Object insertPlaylistWithItems(PlaylistEntity playlistEntity, List<PlaylistItemEntity> list, e_2<? super l_2> continuation);

    Object replacePlaylistWithItems(PlaylistEntity playlistEntity, List<PlaylistItemEntity> list, e_2<? super l_2> continuation);
}
