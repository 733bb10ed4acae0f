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
import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Turns player callbacks into state updates on the owning {@link ExoPlayerHost}; all other
 * callbacks keep their default behaviour.
 */
public final class PlayerListener implements Player.Listener {
    public final ExoPlayerHost owner;

    /**
     * Apart from playing, playback state and error changes, these callbacks only forward their
     * arguments to n0_2.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        n0_2.c(this, availableCommands);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onCues(CueGroup cueGroup) {
        n0_2.d(this, cueGroup);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onDeviceVolumeChanged(int newDeviceVolume, boolean deviceMuted) {
        n0_2.g(this, newDeviceVolume, deviceMuted);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onIsLoadingChanged(boolean isLoading) {
        n0_2.i(this, isLoading);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onIsPlayingChanged(boolean isPlaying) {
        String creativeId = owner.creativeId;
        // With no creativeId set, playing changes publish nothing.
        if (creativeId == null) {
            return;
        }
        MutableStateFlow<PlayerState> mutableStateFlow = owner.events;
        if (isPlaying) {
            mutableStateFlow.setValue(new PlayingState(creativeId));
            return;
        }
        // isPlaying false covers both pause and completion; only state 4, Player.STATE_ENDED,
        // tells them apart.
        Player player = owner.player;
        Integer playbackState = null;
        if (player != null) {
            playbackState = Integer.valueOf(player.getPlaybackState());
        }
        // If the host has no player, the change is reported as a pause.
        if (playbackState == null || playbackState.intValue() != 4) {
            mutableStateFlow.setValue(new PausedState(creativeId));
        } else {
            mutableStateFlow.setValue(new EndedState(creativeId));
        }
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onLoadingChanged(boolean isLoading) {
        n0_2.k(this, isLoading);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        n0_2.l(this, maxSeekToPreviousPositionMs);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        n0_2.m(this, mediaItem, reason);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        n0_2.n(this, mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMetadata(Metadata metadata) {
        n0_2.o(this, metadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        n0_2.p(this, playWhenReady, reason);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        n0_2.q(this, playbackParameters);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaybackStateChanged(int playbackState) {
        String creativeId = owner.creativeId;
        if (creativeId == null) {
            return;
        }
        MutableStateFlow<PlayerState> mutableStateFlow = owner.events;
        // ExoPlayer states: 1 idle, 2 buffering, 3 ready, 4 ended; any other value publishes
        // nothing.
        if (playbackState != 1) {
            if (playbackState == 2) {
                mutableStateFlow.setValue(new PreparingState(creativeId));
                Timber.d("Player state: BUFFERING");
                return;
            } else if (playbackState == 3) {
                mutableStateFlow.setValue(new ReadyState(creativeId));
                Timber.d("Player state: READY");
                return;
            } else if (playbackState != 4) {
                return;
            } else {
                // ENDED can also arrive through onIsPlayingChanged(false); both paths build equal
                // EndedState values for the same creative.
                mutableStateFlow.setValue(new EndedState(creativeId));
                Timber.d("Player state: ENDED for creative " + creativeId);
                return;
            }
        }
        // Idle is the shared instance and carries no creative id.
        mutableStateFlow.setValue(IdleState.INSTANCE);
        Timber.d("Player state: IDLE");
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        n0_2.s(this, playbackSuppressionReason);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Unlike the other callbacks, errors are published even without a creative, under the id
        // "unknown".
        String creativeId = owner.creativeId;
        if (creativeId == null) {
            creativeId = "unknown";
        }
        Timber.e("Playback error for creative " + creativeId + ": " + error.getMessage());
        MutableStateFlow<PlayerState> mutableStateFlow = owner.events;
        mutableStateFlow.setValue(new ErrorState(error, creativeId));
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayerErrorChanged(PlaybackException error) {
        n0_2.u(this, error);
    }

    /**
     * Not used for state; updates come from onPlaybackStateChanged and onIsPlayingChanged instead.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        n0_2.v(this, playWhenReady, playbackState);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        n0_2.w(this, mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPositionDiscontinuity(int reason) {
        n0_2.x(this, reason);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onRenderedFirstFrame() {
        n0_2.z(this);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onRepeatModeChanged(int repeatMode) {
        n0_2.A(this, repeatMode);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        n0_2.B(this, seekBackIncrementMs);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        n0_2.C(this, seekForwardIncrementMs);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        n0_2.D(this, shuffleModeEnabled);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        n0_2.E(this, skipSilenceEnabled);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSurfaceSizeChanged(int width, int height) {
        n0_2.F(this, width, height);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onTimelineChanged(Timeline timeline, int reason) {
        n0_2.G(this, timeline, reason);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        n0_2.H(this, parameters);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onTracksChanged(Tracks tracks) {
        n0_2.I(this, tracks);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onVideoSizeChanged(VideoSize videoSize) {
        n0_2.J(this, videoSize);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onVolumeChanged(float volume) {
        n0_2.K(this, volume);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onCues(List cues) {
        n0_2.e(this, cues);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onAudioAttributesChanged(AudioAttributes attributes) {
        n0_2.a(this, attributes);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onAudioSessionIdChanged(int audioSessionId) {
        n0_2.b(this, audioSessionId);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        n0_2.f(this, deviceInfo);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onEvents(Player player, Player.Events events) {
        n0_2.h(this, player, events);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        n0_2.y(this, oldPosition, newPosition, reason);
    }

    /**
     * Keeps the host, not the player; the player is read from the host on each callback and may be
     * null.
     */
    public PlayerListener(ExoPlayerHost owner) {
        this.owner = owner;
    }
}
