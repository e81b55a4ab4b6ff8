package storage;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import sql.Statement;

/** The merged entity adapter under another invented name, binding through sql.Statement. */
public abstract class UpdateAdapter extends d3.UpdateAdapter {
    public UpdateAdapter(RoomDatabase database, int kind) {
        super(database, kind);
    }

    public abstract void bind(Statement statement, Object entity);

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        bind(new Statement(statement), entity);
    }
}
