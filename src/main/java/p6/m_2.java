package p6;

import app.store.LogStore;

/** datatransport's SQLiteEventStore under its shrunk name (app.store.LogStore): A is its encoding. */
public final class m_2 {
    public static final f6.b_2 A = new f6.b_2();

    /** A step run on the store's database or cursors (LogStore.Operation). */
    public interface a_2 extends LogStore.Operation {
    }
}
