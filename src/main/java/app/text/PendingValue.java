/*
 * Pairs a state value with the FlagProvider that created it, so the pair can be queued or posted.
 */
package app.text;

import d0.g1_2;
import d0.o1_2;

public final class PendingValue {
    public final g1_2 value;
    public final FlagProvider owner;

    public PendingValue(o1_2 value, FlagProvider owner) {
        this.value = value;
        this.owner = owner;
    }
}
