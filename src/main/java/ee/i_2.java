package ee;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's asList for arrays under another name. */
public final class i_2 {
    public static <T> List<T> M0(T[] array) {
        return ArraysKt.asList(array);
    }
}
