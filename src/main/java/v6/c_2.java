package v6;

import dagger.internal.SingleCheck;

/** dagger.internal.SingleCheck under its compiled name. */
public final class c_2 {
    private c_2() {
    }

    public static <T> b_2<T> a(b_2<T> delegate) {
        return SingleCheck.provider((dagger.internal.Provider<T>) delegate)::get;
    }
}
