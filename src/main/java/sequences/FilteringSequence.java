/*
 * A Sequence that yields only the source's elements that pass the predicate, kept in source order.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** kotlin.sequences.FilteringSequence (Sequence.filter) under another name. */
public class FilteringSequence<T> implements Sequence<T> {
    private final Sequence<T> filtered;

    public FilteringSequence(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        // Filtering is lazy: filter only wraps the source, and the predicate runs as the iterator
        // is consumed.
        this.filtered = SequencesKt.filter(sequence, predicate);
    }

    @Override
    public Iterator<T> iterator() {
        // Each call starts a new pass over the source.
        return filtered.iterator();
    }
}
