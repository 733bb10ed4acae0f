package i7;

/**
 * Function with three arguments.
 */
public interface f_2 extends w6.a_2 {

    /**
     * Takes three arguments; all values are untyped Objects, so callers cast them.
     */
    Object d(Object p0, Object p1, Object p2);
}
