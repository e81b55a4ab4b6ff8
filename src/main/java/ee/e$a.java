package ee;

/** The iterator of e (Kotlin's FilteringSequence) under another name. */
public final class e$a<T> extends sequences.FilteringSequence.FilteringIterator<T> {
    public e$a(e<T> sequence) {
        super(sequence);
    }
}
