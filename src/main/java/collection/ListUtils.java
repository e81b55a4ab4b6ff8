package collection;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's getOrNull under another name. */
public final class ListUtils {
    public static <T> T getItemAt(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
