package logging

import timber.log.Timber

/** Timber under the name the compiled files log through; `logger` is the same logger. */
object Log2 {
    @JvmField
    val tree = LogTree()

    val logger get() = this

    fun d(message: String) = Timber.d(message)

    fun log(message: String) = Timber.i(message)

    fun info(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)

    fun warn(t: Throwable, message: String) = Timber.w(t, message)

    fun error(t: Throwable?, message: String) = Timber.e(t, message)
}
