package app.logging

import timber.log.Timber

/** Timber under the name these files log with. */
object Log2 {
    fun info(message: String) = Timber.i(message)
    fun debug(message: String) = Timber.d(message)
}
