package logging

/** Timber under the name the compiled files log through. */
object Log2 {
    @JvmField
    val tree = LogTree()
}
