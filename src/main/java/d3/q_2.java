package d3;

import h3.OpenHelper;

/** RoomDatabase under its R8 name, with the short member names the episode DAO calls. */
public abstract class q_2 extends Database {
    public final void a() {
        assertNotMainThread();
    }

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void n() {
        setTransactionSuccessful();
    }

    public final void k() {
        endTransaction();
    }

    public final OpenHelper g() {
        return new OpenHelper(getOpenHelper());
    }
}
