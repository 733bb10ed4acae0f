package runtime;

/**
 * The counter as the lambda classes read it.
 */
public interface IntStateImpl extends IntState {
    default int intValue() {
        return getIntValue();
    }
}
