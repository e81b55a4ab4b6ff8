package app.rows;

import app.executor.ModeDispatcher;
import app.store.LogStore;

/**
 * The event store's cursor steps, handed on to app.executor.ModeDispatcher: kind 23 tells whether the
 * cursor has rows, 24 moves to the next one.
 */
public final class RowMapper implements LogStore.Operation {
    private final LogStore.Operation step;

    public RowMapper(int kind) {
        step = new ModeDispatcher(kind);
    }

    @Override
    public Object apply(Object obj) {
        return step.apply(obj);
    }
}
