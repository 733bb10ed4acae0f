package app.logging

import timber.log.Timber

/** Logging under the name these files call; Timber does the work. */
object Log2 {
    val instance: Log2 get() = this

    val tree: Log2 get() = this

    fun d(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    fun i(message: String) = Timber.i(message)

    fun info(message: String) = Timber.i(message)

    fun w(message: String) = Timber.w(message)

    fun warn(message: String) = Timber.w(message)

    fun warn(t: Throwable?, message: String) = Timber.w(t, message)

    fun e(t: Throwable?, message: String) = Timber.e(t, message)

    fun error(message: String) = Timber.e(message)

    fun error(t: Throwable?, message: String) = Timber.e(t, message)
}
