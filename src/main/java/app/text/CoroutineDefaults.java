/*
 * Holds one static j1_2 value, read once from x7.o_2.a when the class initializes.
 */
package app.text;

import s7.g0_2;
import s7.j1_2;

public abstract class CoroutineDefaults {
    public static final j1_2 mainDispatcher;

    static {
        y7.d_2 dispatcher = g0_2.a;
        mainDispatcher = x7.o_2.a;
    }
}
