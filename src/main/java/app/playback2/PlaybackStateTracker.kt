package app.playback2

/** Holds what is playing now, for diagnostics; one instance app-wide. */
class PlaybackStateTracker
