package i7;

/**
 * Function with two arguments.
 */
public interface e_2 extends w6.a_2 {

    /**
     * Takes two arguments; all values are untyped Objects, so callers cast them.
     */
    Object e(Object p0, Object p1);
}
