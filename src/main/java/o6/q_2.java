package o6;

/**
 * The object-constructor type of the compiled library code that CollectionFactory implements:
 * d() builds a new instance.
 */
public interface q_2 {
    Object d();
}
