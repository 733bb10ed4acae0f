/*
 * Produces a flag value in one of two ways. When the manager's b() returns 1, the result is a
 * fixed true ConstantValue. Otherwise it is a state starting at Boolean.FALSE, which is wrapped
 * with this provider in a PendingValue that is either posted at once or queued. The manager's
 * write lock spans reading c and the post-or-queue choice.
 */
package app.text;

import d0.l3_2;
import d0.o1_2;
import d0.o3_2;

import java.util.concurrent.locks.ReadWriteLock;

public final class FlagProvider {
    public l3_2 flag;

    public final l3_2 getFlag() {
        l3_2 value;
        y2.k_2 manager = y2.k_2.a();
        if (manager.b() == 1) {
            value = new ConstantValue(true);
        } else {
            o1_2 state = j7.i_2.C(Boolean.FALSE, o3_2.a);
            PendingValue pending = new PendingValue(state, this);
            ((ReadWriteLock) manager.a).writeLock().lock();
            try {
                int loadState = manager.c;
                // A c of 1 or 2 posts a c.d_2 carrying that c straight away. Any other value
                // leaves the pending entry in manager.b.
                if (loadState == 1 || loadState == 2) {
                    manager.d.post(new c.d_2(pending, manager.c));
                } else {
                    manager.b.add(pending);
                }
                value = state;
            } finally {
                ((ReadWriteLock) manager.a).writeLock().unlock();
            }
        }
        return value;
    }
}
