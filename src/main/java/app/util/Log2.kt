package app.util

import timber.log.Timber

/** Logging under the name these files call; Timber does the work. */
object Log2 {
    val instance: Log2 get() = this

    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun w(message: String) = Timber.w(message)

    fun warn(message: String) = Timber.w(message)

    fun e(t: Throwable?, message: String) = Timber.e(t, message)

    fun error(t: Throwable?, message: String) = Timber.e(t, message)
}
