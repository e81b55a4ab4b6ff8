package storage;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;

/** Room's pooled RoomSQLiteQuery (a final class) under an invented name: hands each member on to it. */
public class Query implements sqlite.Query {
    protected final RoomSQLiteQuery query;

    protected Query(RoomSQLiteQuery query) {
        this.query = query;
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    public final void release() {
        query.release();
    }
}
