package logging

import timber.log.Timber

/** Logging under the name these files call; Timber does the work. */
object Log2 {
    fun info(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)

    fun error(t: Throwable?, message: String) = Timber.e(t, message)
}
