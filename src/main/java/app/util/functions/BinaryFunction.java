package app.util.functions;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under the name the compiled lambdas implement; invoke calls apply. */
public interface BinaryFunction extends Function2<Object, Object, Object> {
    Object apply(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return apply(p1, p2);
    }
}
