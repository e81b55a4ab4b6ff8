package app.collect;

import com.google.common.collect.ForwardingList;

import java.util.List;

/** Guava's immutable list of one or more elements. */
public final class RegularList<E> extends ForwardingList<E> {
    private final com.google.common.collect.ImmutableList<E> list;

    RegularList(com.google.common.collect.ImmutableList<E> list) {
        this.list = list;
    }

    @Override
    protected List<E> delegate() {
        return list;
    }
}
