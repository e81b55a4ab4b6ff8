package h3;

import androidx.sqlite.db.SupportSQLiteStatement;

/** SupportSQLiteStatement under its R8 name: u0 = bindNull, z = bindString, L = bindLong, E = executeUpdateDelete. */
public final class f_2 extends sql.Statement {
    public f_2(SupportSQLiteStatement statement) {
        super(statement);
    }

    public void u0(int index) {
        bindNull(index);
    }

    public void z(int index, String value) {
        bindString(index, value);
    }

    public void L(int index, long value) {
        bindLong(index, value);
    }

    public int E() {
        return statement.executeUpdateDelete();
    }
}
