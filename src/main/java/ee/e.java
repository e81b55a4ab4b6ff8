package ee;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** sequences.FilteringSequence (Kotlin's FilteringSequence) under another name. */
public final class e<T> extends sequences.FilteringSequence<T> {
    public e(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        super(sequence, predicate);
    }
}
