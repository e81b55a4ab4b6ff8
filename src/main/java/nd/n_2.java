package nd;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt under another name: U0 = toList, L0 = getOrNull. */
public final class n_2 {
    public static <T> List<T> U0(Iterable<T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> T L0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
