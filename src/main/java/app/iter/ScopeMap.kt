/*
 * Maps each key to one or more scopes, storing a lone scope directly and switching to a set only
 * when a second distinct scope arrives. Put, remove and removeScope keep the rule that no key maps
 * to an empty set.
 */
package app.iter

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

internal class ScopeMap<K> {
    private val map = MutableScatterMap<K, Any>()

    // A key holds a single scope directly, or a set once it has several
    fun put(key: K, scope: Any) {
        // Three cases: an absent key gets the scope itself, an existing set gains it, and a
        // different single scope is promoted to a two-element set. Identity decides sameness, so
        // adding the same scope twice keeps a single value. A set that later shrinks to one
        // element stays a set.
        map.compute(key) { _, current ->
            if (current == null) {
                scope
            } else if (current is MutableScatterSet<*>) {
                @Suppress("UNCHECKED_CAST")
                (current as MutableScatterSet<Any>).add(scope)
                current
            } else if (current !== scope) {
                MutableScatterSet<Any>().apply {
                    add(current)
                    add(scope)
                }
            } else {
                current
            }
        }
    }

    fun remove(key: K, scope: Any): Boolean {
        val current = map[key] ?: return false
        if (current is MutableScatterSet<*>) {
            @Suppress("UNCHECKED_CAST")
            val set = current as MutableScatterSet<Any>
            val removed = set.remove(scope)
            // Dropping the key once its set empties keeps the no-empty-set rule.
            if (removed && set.isEmpty()) map.remove(key)
            return removed
        }

        // A single stored scope is matched here with equals, not identity.
        if (scope != current) return false
        map.remove(key)
        return true
    }

    fun removeScope(scope: Any) {
        // Sets shrink in place, and an entry is dropped only when its set empties or its single
        // scope is the one given.
        map.removeIf { _, current ->
            if (current is MutableScatterSet<*>) {
                @Suppress("UNCHECKED_CAST")
                val set = current as MutableScatterSet<Any>
                set.removeIf { it === scope }
                set.isEmpty()
            } else {
                current === scope
            }
        }
    }
}
