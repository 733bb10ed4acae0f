package app.playback

/**
 * What the playback screen shows: LoadingState, PlayingState, ErrorState or PlaybackIdle.
 */
abstract class PlaybackState

/**
 * Nothing plays, after stopPlayback.
 */
object PlaybackIdle : PlaybackState()
