package v6;

/** dagger.internal.Provider under its compiled name. */
public interface b_2<T> extends dagger.internal.Provider<T> {
}
