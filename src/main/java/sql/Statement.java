package sql;

import androidx.sqlite.db.SupportSQLiteStatement;

/** SupportSQLiteStatement under an invented name: hands each bind on to the real statement. */
public class Statement {
    protected final SupportSQLiteStatement statement;

    public Statement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public final void bindNull(int index) {
        statement.bindNull(index);
    }

    public final void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public final void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }
}
