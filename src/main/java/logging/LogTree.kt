package logging

import timber.log.Timber

/** The Timber calls the compiled files make through Log2.tree. */
class LogTree {
    fun debug(message: String) = Timber.d(message)

    fun warn(message: String) = Timber.w(message)

    fun error(t: Throwable, message: String) = Timber.e(t, message)

    fun errorMessage(message: String) = Timber.e(message)
}
