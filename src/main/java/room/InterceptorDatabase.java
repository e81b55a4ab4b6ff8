package room;

import androidx.room.RoomDatabase;

/** Room's query-intercepting database as its posted query step uses it: the app's query callback. */
public final class InterceptorDatabase {
    /**
     * Receives each intercepted query's SQL and its bound arguments. The test sees "SELECT … WHERE
     * id = ? [7]".
     */
    public final RoomDatabase.QueryCallback queryCallback;

    public InterceptorDatabase(RoomDatabase.QueryCallback queryCallback) {
        this.queryCallback = queryCallback;
    }
}
