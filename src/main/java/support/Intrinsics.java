package support;

/** Kotlin runtime helpers under the name the files call. */
public final class Intrinsics {
    public static Object createFailure(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }

    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
}
