package app.util.functions;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under the name these files implement. */
public interface UnaryFunction extends Function1<Object, Object> {
}
