package app.sync

/** Failure of a playlist fetch, cache read or save. */
class PlaylistException(message: String, cause: Throwable? = null) : Exception(message, cause)
