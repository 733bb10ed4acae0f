/*
 * Bundles several unrelated two-argument callbacks into one class. The kind field picks the branch
 * and also decides what type target is cast to. e is the common entry point: kinds 6 to 8 route to
 * onApplied, kinds 10 and 11 to content, and kinds 1 to 3 to alignedOffset. Any kind not listed
 * checks that a flow emission comes from the collecting coroutine's job.
 */
package p

import d0.b2_2
import d0.h2_2
import d0.l3_2
import s7.g1_2
import x.o1_2

/**
 * target must have the type that each kind casts it to. A mismatch only shows up as a
 * ClassCastException when that branch runs.
 */
class i_2(val kind: Int, val target: Any?) : j7.j_2(2), i7.e_2 {

    /**
     * Shared by kinds 10 and 11. Either one skips its body, calling M() instead, when the masked
     * test passes and the composer's z() is true.
     */
    fun content(composer: d0.m_2, changed: Int) {
        when (kind) {
            10 -> {
                // The skip test needs changed masked by 0xb to equal 2. For example, changed = 6
                // gives 2 and allows the skip, while changed = 4 gives 0 and always runs the body.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as d0.r_2
                    if (composerImpl.z()) {
                        composerImpl.M()
                        return
                    }
                }
                (target as j1.a_2).a(composer, 8)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as d0.r_2
                    if (composerImpl.z()) {
                        composerImpl.M()
                        return
                    }
                }
                // The lambda is read from state.value on every call, so a new value stored in
                // state takes effect on the next run.
                val state = target as l3_2
                (state.value as i7.e_2).e(composer, 0)
            }
        }
    }

    fun onApplied(set: Set<*>) {
        when (kind) {
            6 -> {
                val recomposer = target as h2_2
                var continuation: a7.e_2? = null
                synchronized(recomposer.b) {
                    // Values reach recomposer.g only while r.value compares at or above b2_2.Idle.
                    // Below that, the applied set is not recorded.
                    if ((recomposer.r.value as b2_2) >= b2_2.Idle) {
                        // f0.d_2 is read directly through its array m and count l. Both paths
                        // follow the same rule: add every value except an n0.h0_2 whose c(1) is
                        // false.
                        if (set is f0.d_2) {
                            val values = set.m
                            val size = set.l
                            for (index in 0 until size) {
                                val value = values[index]
                                if (value !is n0.h0_2 || value.c(1)) {
                                    recomposer.g.add(value)
                                }
                            }
                        } else {
                            for (value in set) {
                                if (value is n0.h0_2 && !value.c(1)) {
                                    continue
                                }
                                recomposer.g.add(value)
                            }
                        }
                        continuation = recomposer.y()
                    }
                }
                // The continuation is taken from y() inside the lock but resumed only after b is
                // released, so resumed code does not run while the lock is held.
                continuation?.resumeWith(Unit)
            }
            7 -> (target as u7.h_2).n(set)
            else -> {
                // Merges the applied set into the pending changes atomically
                val observer = target as n0.a0_2
                while (true) {
                    val pending = observer.b
                    val current = pending.get()
                    // pending holds null, a Set or a List. Null is replaced by set itself. A Set
                    // goes to g6.a_2.L0 together with set. A List is passed to x6.q_2.L1 after
                    // K0(set). Any other content reports an error and throws.
                    val updated = when (current) {
                        null -> set
                        is Set<*> -> g6.a_2.L0(arrayOf(current, set))
                        is List<*> -> x6.q_2.L1(g6.a_2.K0(set), current)
                        else -> {
                            d0.t_2.f("Unexpected notification")
                            throw NullPointerException()
                        }
                    }
                    // The inner loop retries the swap while pending is still the same object as
                    // current. Once another thread changes it, the outer loop rebuilds updated
                    // from the new value. After a successful swap, observer.a runs only if
                    // n0.a0_2.a(observer) returns true.
                    do {
                        if (pending.compareAndSet(current, updated)) {
                            if (n0.a0_2.a(observer)) {
                                observer.a.invoke(r.d_2(15, observer))
                            }
                            return
                        }
                    } while (pending.get() === current)
                }
            }
        }
    }

    override fun e(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val initial = p1 as j0_2
                val targetState = p2 as j0_2
                // Returns true only when both states are PostExit and the target's a.c is false.
                initial == j0_2.PostExit && targetState == j0_2.PostExit && !(target as s0_2).a.c
            }
            // Kinds 1 to 3 differ only inside alignedOffset, and each result is wrapped in b2.i_2.
            1 -> b2.i_2(alignedOffset((p1 as b2.l_2).a, p2 as b2.m_2))
            2 -> b2.i_2(alignedOffset((p1 as b2.l_2).a, p2 as b2.m_2))
            3 -> b2.i_2(alignedOffset((p1 as b2.l_2).a, p2 as b2.m_2))
            4 -> {
                a2.l_2.Q(target)
                null
            }
            // p1 is unused; only field a of p2 reaches target.f.
            5 -> {
                (target as o1_2).f((p2 as u0.c_2).a)
                Unit
            }
            6 -> {
                onApplied(p1 as Set<*>)
                Unit
            }
            7 -> {
                onApplied(p1 as Set<*>)
                Unit
            }
            8 -> {
                onApplied(p1 as Set<*>)
                Unit
            }
            9 -> {
                val accumulated = p1 as p0.p_2
                var element: p0.p_2 = p2 as p0.n_2
                // A p0.j_2 element is first replaced by its factory's output, built with composer
                // and passed through u3.k0_2.L. Every element then goes to accumulated.a, whose
                // result is returned.
                if (element is p0.j_2) {
                    val factory = element.e
                    val composer = target as d0.m_2
                    element = u3.k0_2.L(composer, factory.d(p0.m_2.b, composer, 0) as p0.p_2)
                }
                accumulated.a(element)
            }
            10 -> {
                content(p1 as d0.m_2, (p2 as Number).toInt())
                Unit
            }
            11 -> {
                content(p1 as d0.m_2, (p2 as Number).toInt())
                Unit
            }
            else -> {
                // Checks that an emission comes from the collecting coroutine
                val count = (p1 as Number).toInt()
                val element = p2 as a7.h_2
                val key = element.key
                val collectElement = (target as w7.a0_2).m.r(key)
                // For any key other than s7.v_2.m the check is identity only. It returns
                // Int.MIN_VALUE when the emission's element differs from the collect context's
                // element, and count + 1 otherwise.
                if (key !== s7.v_2.m) {
                    return if (element !== collectElement) Int.MIN_VALUE else count + 1
                }
                val collectJob = collectElement as s7.x0_2?
                var emissionParentJob = element as s7.x0_2?
                var emissionJob: s7.x0_2? = null
                // Walks up the parents of the emission's element and stops at collectJob or at the
                // first element that is not an x7.s_2. For example, an x7.s_2 whose parent is
                // collectJob matches after one step, while a chain that runs out leaves
                // emissionJob null.
                while (emissionParentJob != null) {
                    if (emissionParentJob === collectJob || emissionParentJob !is x7.s_2) {
                        emissionJob = emissionParentJob
                        break
                    }
                    val parentHandle = g1_2.m.get(emissionParentJob as g1_2) as s7.k_2?
                    emissionParentJob = parentHandle?.parent
                }
                if (emissionJob !== collectJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // The count rises only when the collect context holds an element for s7.v_2.m.
                if (collectJob != null) count + 1 else count
            }
        }
    }

    /**
     * size packs two 32-bit halves. Kind 1 uses the low half, kind 3 uses the high half, and kind
     * 2 passes size whole to its target.
     */
    fun alignedOffset(size: Long, layoutDirection: b2.m_2): Long {
        return when (kind) {
            // Example: a low half of 100 gives 50f, which is then scaled by 1 + a. So a = -1 gives
            // 0, a = 0 gives 50 and a = 1 gives 100 before D0 converts it. The result becomes the
            // second argument of f, while kind 3 puts its value first.
            1 -> d1.s_2.f(0, k6.g_2.D0((1 + (target as p0.f_2).a) * ((size and 0xffffffffL).toInt() / 2.0f)))
            2 -> (target as p0.g_2).a(0L, size, layoutDirection)
            else -> d1.s_2.f((target as p0.e_2).a((size shr 32).toInt(), layoutDirection), 0)
        }
    }
}
