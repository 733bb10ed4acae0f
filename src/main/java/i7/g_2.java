package i7;

/**
 * Function with four arguments.
 */
public interface g_2 extends w6.a_2 {

    /**
     * Takes four arguments; all values are untyped Objects, so callers cast them.
     */
    Object k(Object p0, Object p1, Object p2, Object p3);
}
