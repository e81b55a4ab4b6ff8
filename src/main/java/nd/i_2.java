package nd;

import kotlin.collections.CollectionsKt;

/** Kotlin's collectionSizeOrDefault under another name (D0), with the default that map {} gives it. */
public final class i_2 {
    public static int D0(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
