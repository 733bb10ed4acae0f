/*
 * Bridges ExoPlayer callbacks to the owner's state flow. The playing, playback-state and error
 * callbacks build a PlayerState for owner.creativeId and set it on owner.events; every other
 * callback only defers to the Player.Listener default. These three callbacks read owner.creativeId
 * and owner.player but never change them, so the host decides which creative the states name. One
 * player event can trigger two publishes, since onIsPlayingChanged and onPlaybackStateChanged may
 * both report Ended, but StateFlow drops a value equal to its current one.
 */
package app.player;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Turns player callbacks into state updates on the owning {@link ExoPlayerHost}; all other
 * callbacks keep their default behaviour.
 */
public final class PlayerListener implements Player.Listener {
    /**
     * Shared with the host, not copied. creativeId, player and events are read through it on every
     * callback, so a new prepare changes what later callbacks report.
     */
    public final ExoPlayerHost owner;

    /**
     * Apart from playing, playback state and error changes, these callbacks only forward their
     * arguments to the interface's default bodies.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onDeviceVolumeChanged(int newDeviceVolume, boolean deviceMuted) {
        Player.Listener.super.onDeviceVolumeChanged(newDeviceVolume, deviceMuted);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onIsLoadingChanged(boolean isLoading) {
        // Loading progress is not published; buffering is seen through onPlaybackStateChanged
        // instead.
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onIsPlayingChanged(boolean isPlaying) {
        String creativeId = owner.creativeId;
        // With no prepared creative nothing is published, and the flow keeps its current value.
        if (creativeId == null) {
            return;
        }
        if (isPlaying) {
            // Example: after prepare with id a and then play(), play() has already set Playing(a).
            // This Playing(a) is equal to it, so nothing new is emitted.
            owner.events.setValue(new PlayingState(creativeId));
            return;
        }
        // isPlaying false covers both pause and completion; only Player.STATE_ENDED tells them
        // apart.
        Player player = owner.player;
        Integer playbackState = null;
        if (player != null) {
            playbackState = Integer.valueOf(player.getPlaybackState());
        }
        // A null player, or any state other than STATE_ENDED, gives Paused. Pausing mid-video with
        // state READY yields Paused(a), while finishing yields Ended(a).
        if (playbackState == null || playbackState.intValue() != Player.STATE_ENDED) {
            owner.events.setValue(new PausedState(creativeId));
        } else {
            owner.events.setValue(new EndedState(creativeId));
        }
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // Item changes are not tracked; states always name the owner's single creativeId.
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // A playWhenReady change alone publishes nothing; the isPlaying change it causes does.
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaybackStateChanged(int playbackState) {
        String creativeId = owner.creativeId;
        // As in onIsPlayingChanged, nothing is published until the host has a creativeId.
        if (creativeId == null) {
            return;
        }
        // ExoPlayer states: idle, buffering, ready, ended; any other value publishes nothing.
        if (playbackState != Player.STATE_IDLE) {
            if (playbackState == Player.STATE_BUFFERING) {
                // Buffering reuses PreparingState, so rebuffering mid-playback shows the same
                // state as the first load.
                owner.events.setValue(new PreparingState(creativeId));
                // Each branch logs only after publishing, so a log line means a state was set.
                Timber.d("Player state: BUFFERING");
                return;
            } else if (playbackState == Player.STATE_READY) {
                // READY is published whether or not playback is running, so it can replace a
                // Playing value.
                owner.events.setValue(new ReadyState(creativeId));
                Timber.d("Player state: READY");
                return;
            } else if (playbackState != Player.STATE_ENDED) {
                return;
            } else {
                owner.events.setValue(new EndedState(creativeId));
                Timber.d("Player state: ENDED for creative " + creativeId);
                return;
            }
        }
        // STATE_IDLE falls through to here. IdleState carries no id, so the flow no longer names
        // the creative.
        owner.events.setValue(IdleState.INSTANCE);
        Timber.d("Player state: IDLE");
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Unlike the other publishing callbacks, this one never returns early: without a
        // creativeId, the error is filed under "unknown".
        String creativeId = owner.creativeId;
        if (creativeId == null) {
            creativeId = "unknown";
        }
        Timber.e("Playback error for creative " + creativeId + ": " + error.getMessage());
        // PlaybackException is an Exception, so it is stored directly as the ErrorState cause, and
        // equality then depends on this exact exception object.
        owner.events.setValue(new ErrorState(error, creativeId));
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayerErrorChanged(PlaybackException error) {
        // Only onPlayerError publishes; changes reported here, including a cleared error, leave
        // the flow as it is.
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Playback state is handled in onPlaybackStateChanged, so this combined callback adds
        // nothing beyond the default.
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onRenderedFirstFrame() {
        // A first rendered frame is not surfaced; Playing comes only from onIsPlayingChanged and
        // play().
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onCues(List cues) {
        // List overload of onCues, forwarded like the CueGroup version.
        Player.Listener.super.onCues(cues);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onAudioAttributesChanged(AudioAttributes attributes) {
        Player.Listener.super.onAudioAttributesChanged(attributes);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onEvents(Player player, Player.Events events) {
        // The per-event callbacks above already publish state, so this batch callback keeps only
        // the default body.
        Player.Listener.super.onEvents(player, events);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // This callback publishes nothing itself; a seek shows up only through the buffering and
        // ready callbacks.
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    /**
     * Holds only the owner reference; the host creates it once and adds it to the player it builds
     * in initialize.
     */
    public PlayerListener(ExoPlayerHost owner) {
        this.owner = owner;
    }
}
