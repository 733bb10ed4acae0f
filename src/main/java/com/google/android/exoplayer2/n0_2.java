package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * The default bodies of Player.Listener, which PlayerListener forwards to; each is empty in the
 * library too.
 */
public final class n0_2 {
    public static void a(Player.Listener l, AudioAttributes attributes) {}
    public static void b(Player.Listener l, int audioSessionId) {}
    public static void c(Player.Listener l, Player.Commands availableCommands) {}
    public static void d(Player.Listener l, CueGroup cueGroup) {}
    public static void e(Player.Listener l, List cues) {}
    public static void f(Player.Listener l, DeviceInfo deviceInfo) {}
    public static void g(Player.Listener l, int volume, boolean muted) {}
    public static void h(Player.Listener l, Player player, Player.Events events) {}
    public static void i(Player.Listener l, boolean isLoading) {}
    public static void k(Player.Listener l, boolean isLoading) {}
    public static void l(Player.Listener l, long maxSeekToPreviousPositionMs) {}
    public static void m(Player.Listener l, MediaItem mediaItem, int reason) {}
    public static void n(Player.Listener l, MediaMetadata mediaMetadata) {}
    public static void o(Player.Listener l, Metadata metadata) {}
    public static void p(Player.Listener l, boolean playWhenReady, int reason) {}
    public static void q(Player.Listener l, PlaybackParameters playbackParameters) {}
    public static void s(Player.Listener l, int playbackSuppressionReason) {}
    public static void u(Player.Listener l, PlaybackException error) {}
    public static void v(Player.Listener l, boolean playWhenReady, int playbackState) {}
    public static void w(Player.Listener l, MediaMetadata mediaMetadata) {}
    public static void x(Player.Listener l, int reason) {}
    public static void y(Player.Listener l, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}
    public static void z(Player.Listener l) {}
    public static void A(Player.Listener l, int repeatMode) {}
    public static void B(Player.Listener l, long seekBackIncrementMs) {}
    public static void C(Player.Listener l, long seekForwardIncrementMs) {}
    public static void D(Player.Listener l, boolean shuffleModeEnabled) {}
    public static void E(Player.Listener l, boolean skipSilenceEnabled) {}
    public static void F(Player.Listener l, int width, int height) {}
    public static void G(Player.Listener l, Timeline timeline, int reason) {}
    public static void H(Player.Listener l, TrackSelectionParameters parameters) {}
    public static void I(Player.Listener l, Tracks tracks) {}
    public static void J(Player.Listener l, VideoSize videoSize) {}
    public static void K(Player.Listener l, float volume) {}
}
