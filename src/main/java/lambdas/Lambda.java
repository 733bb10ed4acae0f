package lambdas;

/**
 * kotlin.jvm.internal.Lambda under the name the lambda classes extend.
 */
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
