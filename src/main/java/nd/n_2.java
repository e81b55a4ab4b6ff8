package nd;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt under its R8 name: L0 = getOrNull, U0 = toList. */
public final class n_2 {
    public static <T> T L0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> List<T> U0(Iterable<T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
