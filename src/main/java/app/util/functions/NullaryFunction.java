package app.util.functions;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0, with invoke named get.
 */
public interface NullaryFunction<R> extends Function0<R> {
    R get();

    @Override
    default R invoke() {
        return get();
    }
}
