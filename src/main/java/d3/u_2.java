package d3;

/** RoomSQLiteQuery under its R8 name: c = acquire, u0 = bindNull, z = bindString, d = release. */
public final class u_2 extends RoomSQLiteQuery {
    private u_2(androidx.room.RoomSQLiteQuery query) {
        super(query);
    }

    public static u_2 c(int argumentCount, String sql) {
        return new u_2(androidx.room.RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void u0(int index) {
        bindNull(index);
    }

    public void z(int index, String value) {
        bindString(index, value);
    }

    public void d() {
        release();
    }
}
