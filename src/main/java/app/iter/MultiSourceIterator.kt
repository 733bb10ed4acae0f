/*
 * Provides one mutable iterator over several kinds of sources (identity sets, indexed lists, view
 * groups, arrays, or a plain iterator with a leading skip), chosen by an integer kind fixed at
 * construction. Each method branches on that kind: the indexed kinds walk a shared index against
 * the source's size, while any other kind delegates to the wrapped iterator. For the offset kind,
 * the same index instead counts elements still to skip, drained lazily by the first hasNext or
 * next call. Only view-group sources support removal.
 */
package app.iter

import android.view.ViewGroup
import app.iter.IdentityArraySet
import app.util.IndexedList
import app.util.ListWithOffset
import java.util.NoSuchElementException

internal class MultiSourceIterator<T>(
    private val kind: Int,
    private val source: Any
) : MutableIterator<T> {
    /**
     * Position of the next element for the indexed kinds; for the offset kind, the number of
     * leading elements not yet skipped.
     */
    private var index = 0

    override fun hasNext(): Boolean {
        if (kind == IdentitySetLikeKind) {
            return index < (source as IdentityArraySet<*>).size
        }
        if (kind == ListLikeKind) {
            return index < (source as IndexedList<*>).size
        }
        if (kind == ViewGroupKind) {
            return index < (source as ViewGroup).childCount
        }
        if (kind == ArrayKind) {
            return index < (source as Array<*>).size
        }

        // Drains the pending skip; with offset 2 over [a, b, c], this advances past a and b and
        // leaves index 0. A shorter list stops the loop early, so hasNext then reports false.
        while (index > 0) {
            val iterator = source as Iterator<*>
            if (!iterator.hasNext()) break
            iterator.next()
            index--
        }
        return (source as Iterator<*>).hasNext()
    }

    override fun next(): T {
        if (kind == IdentitySetLikeKind) {
            val adapter = source as IdentityArraySet<T>
            @Suppress("UNCHECKED_CAST")
            return adapter.values[index++] as T
        }
        if (kind == ListLikeKind) {
            // Checking first turns a read past the end into NoSuchElementException, as the
            // iterator contract requires.
            if (!hasNext()) throw NoSuchElementException()
            val adapter = source as IndexedList<T>
            return adapter.get(index++)
        }
        if (kind == ViewGroupKind) {
            val adapter = source as ViewGroup
            @Suppress("UNCHECKED_CAST")
            return adapter.getChildAt(index++) as? T ?: throw IndexOutOfBoundsException()
        }
        if (kind == ArrayKind) {
            try {
                @Suppress("UNCHECKED_CAST")
                return (source as Array<T>)[index++]
            } catch (error: ArrayIndexOutOfBoundsException) {
                // Restores the index so repeated calls past the end keep failing the same way
                // instead of drifting further out.
                index--
                throw NoSuchElementException(error.message)
            }
        }

        while (index > 0) {
            val iterator = source as Iterator<*>
            if (!iterator.hasNext()) break
            iterator.next()
            index--
        }
        @Suppress("UNCHECKED_CAST")
        return (source as Iterator<T>).next()
    }

    override fun remove() {
        if (kind == ViewGroupKind) {
            val adapter = source as ViewGroup
            // Removes the child most recently returned and steps the index back, so the child that
            // shifts into its slot is not skipped.
            adapter.removeViewAt(--index)
            return
        }

        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    // The offset is the number of leading elements skipped lazily on first access
    constructor(range: ListWithOffset<out T>) : this(OffsetLikeKind, range.list.iterator()) {
        index = range.offset
    }

    constructor(values: Array<out T>) : this(ArrayKind, values)

    companion object {
        // Any kind not matched by the indexed branches in hasNext and next falls through to the
        // wrapped-iterator path.
        private const val ArrayKind = 3
        private const val IdentitySetLikeKind = 0
        private const val ListLikeKind = 2
        private const val OffsetLikeKind = 4
        private const val ViewGroupKind = 1
    }
}
