package logging

import timber.log.Timber

/** Logging under the name these files call; Timber does the work. */
object Log {
    fun d(message: String) = Timber.d(message)

    fun i(message: String) = Timber.i(message)

    fun w(message: String) = Timber.w(message)

    fun e(t: Throwable?, message: String) = Timber.e(t, message)
}
