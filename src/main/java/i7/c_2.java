package i7;

/**
 * Function with one argument.
 */
public interface c_2 extends w6.a_2 {

    /**
     * Takes one argument; the argument and result are untyped, so callers cast them.
     */
    Object invoke(Object p0);
}
