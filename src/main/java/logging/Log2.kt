package logging

import timber.log.Timber

/** Timber under the name the compiled files log through. */
object Log2 {
    @JvmField
    val tree = LogTree()

    fun info(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)

    fun error(t: Throwable?, message: String) = Timber.e(t, message)
}
