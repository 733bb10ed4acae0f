package i7;

/**
 * Function type without a declared method.
 */
public interface h_2 extends w6.a_2 {

}
