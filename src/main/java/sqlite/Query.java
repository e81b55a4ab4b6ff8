package sqlite;

import androidx.sqlite.db.SupportSQLiteQuery;

/** SupportSQLiteQuery under an invented name. */
public interface Query extends SupportSQLiteQuery {
}
