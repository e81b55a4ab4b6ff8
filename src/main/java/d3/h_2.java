package d3;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import h3.f_2;

/** The merged entity adapter under its R8 name: b = createQuery, d = bind (with the R8-named statement). */
public abstract class h_2 extends UpdateAdapter {
    public h_2(RoomDatabase database, int kind) {
        super(database, kind);
    }

    public abstract String b();

    public abstract void d(f_2 statement, Object entity);

    @Override
    public final String createQuery() {
        return b();
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        d(new f_2(statement), entity);
    }
}
