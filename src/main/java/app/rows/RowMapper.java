package app.rows;

import app.executor.ModeDispatcher;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/**
 * The event store's cursor steps, handed on to app.executor.ModeDispatcher: kind 23 tells whether the
 * cursor has rows, 24 moves to the next one.
 */
public final class RowMapper implements SQLiteEventStore.Function {
    private final SQLiteEventStore.Function step;

    public RowMapper(int kind) {
        // The step is fixed at construction. apply only forwards its argument to it.
        step = new ModeDispatcher(kind);
    }

    @Override
    public Object apply(Object obj) {
        return step.apply(obj);
    }
}
