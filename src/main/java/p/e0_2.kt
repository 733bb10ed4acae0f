/*
 * Collects a flow built from c0_2(transition, 0) into a kind-0 d0_2 that updates stateList.
 */
package p

import d0.g3_2
import d0.l3_2
import d0.u1_2
import q.h1_2

class e0_2(val transition: h1_2, val transform: l3_2) {
    suspend fun invoke(stateList: u1_2) {
        val flow = y3.h_2(g3_2(c0_2(transition, 0), null))
        flow.b(d0_2(stateList, transition, transform, 0))
    }
}
