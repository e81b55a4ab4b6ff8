package h3;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** SupportSQLiteOpenHelper (Z = getWritableDatabase) and SupportSQLiteDatabase (F = compileStatement) under R8 names. */
public final class OpenHelper {
    private final SupportSQLiteOpenHelper helper;

    public OpenHelper(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public Writable Z() {
        return new Writable(helper.getWritableDatabase());
    }

    public static final class Writable {
        private final SupportSQLiteDatabase database;

        Writable(SupportSQLiteDatabase database) {
            this.database = database;
        }

        public f_2 F(String sql) {
            return new f_2(database.compileStatement(sql));
        }
    }
}
