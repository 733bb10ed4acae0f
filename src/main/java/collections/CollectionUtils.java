package collections;

/** Kotlin collection-size helper under the name Converters calls. */
public final class CollectionUtils {
    public static int sizeOrDefault(Iterable<?> items) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10); }
}
