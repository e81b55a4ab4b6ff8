package sequence;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** sequences.FilteringSequence (Kotlin's FilteringSequence) under another name. */
public final class FilteringSequence<T> extends sequences.FilteringSequence<T> {
    public FilteringSequence(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        super(sequence, predicate);
    }
}
