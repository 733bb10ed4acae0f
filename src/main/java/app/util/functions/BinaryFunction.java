package app.util.functions;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under the name these files implement; apply is its invoke. */
public interface BinaryFunction extends Function2 {
    Object apply(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return apply(first, second);
    }
}
