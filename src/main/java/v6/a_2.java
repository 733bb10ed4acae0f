package v6;

import dagger.internal.DoubleCheck;

/** dagger.internal.DoubleCheck under its compiled name. */
public final class a_2 {
    private a_2() {
    }

    public static <T> b_2<T> a(b_2<T> delegate) {
        return DoubleCheck.provider((dagger.internal.Provider<T>) delegate)::get;
    }
}
