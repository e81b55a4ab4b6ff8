package collect;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf under another name. */
public final class ListUtils {
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
