/*
 * Owns at most one ExoPlayer for the current creative and reports its progress as PlayerState
 * values on a MutableStateFlow, which it exposes read-only through state. The host's own methods
 * and the PlayerListener callbacks both write to that flow and both read creativeId, so whichever
 * writes last sets the state. play publishes only once prepare has set creativeId. stop clears the
 * media but keeps both the player and the id.
 */
package app.player;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import java.io.File;
import java.util.Locale;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ExoPlayerHost {
    public String creativeId;
    public ExoPlayer player;
    public final Context context;
    public final MutableStateFlow<PlayerState> events;
    public final StateFlow<PlayerState> state;
    public final PlayerListener listener;

    // Creates the player on first use only.
    public final void initialize() {
        if (this.player != null) {
            return;
        }
        // Buffers at least 5000 ms and at most 15000 ms of media. Playback starts once 1500 ms are
        // buffered and resumes after a rebuffer once 2500 ms are ready.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(5000, 15000, 1500, 2500).build();
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this.context);
        ExoPlayer exoPlayer = builder.setLoadControl(loadControl).build();
        exoPlayer.addListener(this.listener);
        Timber.d("ExoPlayer initialized");
        this.player = exoPlayer;
    }

    public final void play() {
        try {
            ExoPlayer exoPlayer = this.player;
            // Without a player, as after a non-video prepare, Playing is still published as long
            // as a creativeId is set.
            if (exoPlayer != null) {
                exoPlayer.play();
            }
            String id = this.creativeId;
            if (id != null) {
                this.events.setValue(new PlayingState(id));
                Timber.d("Playback started for creative " + id);
            }
        } catch (Exception e) {
            Timber.e(e, "Failed to start playback");
            String failedId = this.creativeId;
            if (failedId != null) {
                this.events.setValue(new ErrorState(e, failedId));
            }
        }
    }

    public final void prepare(File file, String creativeType, String creativeId) {
        Intrinsics.checkNotNullParameter(creativeType, "creativeType");
        Intrinsics.checkNotNullParameter(creativeId, "creativeId");
        try {
            Timber.d("Preparing player for creative " + creativeId + " (" + creativeType + ")");
            // Set before the type check so that the listener and play use this id even for
            // non-video creatives.
            this.creativeId = creativeId;
            // Locale.ROOT keeps the comparison independent of device language, so "VIDEO" and
            // "Video" both match.
            String lowerCase = creativeType.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            if (!Intrinsics.areEqual(lowerCase, "video")) {
                Timber.d("Creative is not a video, skipping ExoPlayer preparation");
                this.events.setValue(new ReadyState(creativeId));
                return;
            }
            initialize();
            // Preparing is published before loading starts; the listener's buffering and ready
            // callbacks then replace it.
            this.events.setValue(new PreparingState(creativeId));
            MediaItem fromUri = MediaItem.fromUri(file.toURI().toString());
            Intrinsics.checkNotNullExpressionValue(fromUri, "fromUri(...)");
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.setMediaItem(fromUri);
                exoPlayer.prepare();
            }
            Timber.d("Player prepared for creative " + creativeId);
        } catch (Exception e) {
            Timber.e(e, "Failed to prepare player for creative " + creativeId);
            // Any failure, including one from initialize, is published as an error for this
            // creative instead of being thrown.
            this.events.setValue(new ErrorState(e, creativeId));
        }
    }

    public final void stop() {
        try {
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.stop();
            }
            ExoPlayer exoPlayer2 = this.player;
            if (exoPlayer2 != null) {
                exoPlayer2.clearMediaItems();
            }
            // Idle is published even when no player exists. creativeId stays set, so later
            // listener callbacks still name the old creative.
            this.events.setValue(IdleState.INSTANCE);
            Timber.d("Playback stopped");
        } catch (Exception e) {
            Timber.e(e, "Failed to stop playback");
        }
    }

    public ExoPlayerHost(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        MutableStateFlow<PlayerState> flow = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
        this.events = flow;
        this.state = FlowKt.asStateFlow(flow);
        this.listener = new PlayerListener(this);
    }
}
