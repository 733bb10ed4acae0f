package lambdas;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base class under the name these files extend. */
public abstract class ArityLambda extends Lambda<Object> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
