package app.collect;

/** Guava's ImmutableList as the track factory builds one. */
public final class ImmutableList {
    public static final EmptyIterator EMPTY_ITERATOR = new EmptyIterator();

    /** The shared iterator of empty lists. */
    public static final class EmptyIterator {
    }

    public static final class Builder<E> {
        private final com.google.common.collect.ImmutableList.Builder<E> builder = com.google.common.collect.ImmutableList.builder();

        public Builder<E> add(E element) {
            builder.add(element);
            return this;
        }

        public RegularList<E> build() {
            return new RegularList<>(builder.build());
        }
    }
}
