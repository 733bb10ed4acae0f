/*
 * Provides one emit method, a, whose behavior depends on kind, and casts its three untyped fields
 * differently in each branch. Kind 0 writes a Boolean into a u1_2. Kind 1 filters values by key
 * before passing them to a downstream collector. Any other kind, including the 2 set by the
 * secondary constructor, hands the value to k6.g_2.V0.
 */
package p

import d0.l3_2
import d0.u1_2
import q.h1_2

class d0_2(val source: Any?, val state: Any?, val collector: Any?, val kind: Int) : v7.g_2 {

    constructor(downstream: v7.g_2, context: a7.j_2) : this(context, x7.a_2.d(context), w7.g0_2(downstream, null), 2)

    override suspend fun a(value: Any?) {
        when (kind) {
            0 -> {
                val enabled = value as Boolean
                val stateList = source as u1_2
                // A false input writes false without calling transform. A true input writes the
                // Boolean returned by transform.e(transition.b(), transition.c.value).
                val finalValue = if (enabled) {
                    val transform = (collector as l3_2).value as i7.e_2
                    val transition = state as h1_2
                    transform.e(transition.b(), transition.c.value) as Boolean
                } else false
                stateList.value = finalValue
            }
            1 -> {
                // Forwards a value only when its key differs from the previous one
                val distinctFlow = source as v7.e_2
                val key = distinctFlow.m.invoke(value)
                val previous = state as j7.u_2
                val previousKey = previous.l
                // A value always passes while previous.l is identical to w7.c_2.b, whatever n.e
                // would return. The new key is stored before target.a runs.
                if (previousKey === w7.c_2.b || !(distinctFlow.n.e(previousKey, key) as Boolean)) {
                    previous.l = key
                    val target = collector as v7.g_2
                    target.a(value)
                }
            }
            else -> {
                // Emits within the collector's own context
                k6.g_2.V0(source as a7.j_2, value, state, collector as i7.e_2)
            }
        }
    }
}
