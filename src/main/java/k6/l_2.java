package k6;

/**
 * The JCA engine factory type of the compiled library code that CollectionFactory implements.
 */
public interface l_2 {
}
