package collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's collectionSizeOrDefault under another name, with the default that map {} gives it. */
public final class CollectionUtils {
    public static int sizeOrDefault(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
