/*
 * Callable that CoroutinesRoom.createFlow runs for each emission of autoUnlockDramas: it runs the
 * stored query, maps every row to a new DramaRecord and returns the list. The cursor is closed
 * after each run, but the query object stays acquired across runs, because the flow may rerun it
 * after every table invalidation. The query is released only when this object is finalized.
 */
package coins;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DramaRecordQuery implements Callable {
    /**
     * Bound once by the DAO before construction and never rebound, so each rerun uses the same SQL
     * and arguments.
     */
    public final RoomSQLiteQuery query;
    public final DramaRecordDaoImpl dao;

    public DramaRecordQuery(DramaRecordDaoImpl dramaRecordDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dramaRecordDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        // false returns the cursor as is, without copying it into memory; null passes no
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Indexes are found by name once per run, before the cursor moves.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_url");
            int bannerUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_url");
            int freeEpisodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "free_episodes");
            int nowEpisodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "now_episodes");
            int totalEpisodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_episodes");
            int starCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star_count");
            int playedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "played");
            int starIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star");
            int starTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star_ts");
            int autoUnlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_unlock");
            int unlockTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unlock_ts");
            // The list is sized to the row count; no matching rows give an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DramaRecord dramaRecord = new DramaRecord();
                dramaRecord.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                dramaRecord.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                dramaRecord.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                dramaRecord.setCoverUrl(cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex));
                dramaRecord.setBannerUrl(cursor.isNull(bannerUrlIndex) ? null : cursor.getString(bannerUrlIndex));
                dramaRecord.setEpisodesFree(cursor.getInt(freeEpisodesIndex));
                dramaRecord.setEpisodesNow(cursor.getInt(nowEpisodesIndex));
                dramaRecord.setEpisodesTotal(cursor.getInt(totalEpisodesIndex));
                dramaRecord.setStarCount(cursor.getInt(starCountIndex));
                dramaRecord.setPlayed(cursor.getInt(playedIndex));
                // Any non-zero stored value reads as true.
                dramaRecord.setStar(cursor.getInt(starIndex) != 0);
                dramaRecord.setStarTs(cursor.getLong(starTsIndex));
                dramaRecord.setAutoUnlock(cursor.getInt(autoUnlockIndex) != 0);
                dramaRecord.setUnlockTs(cursor.getLong(unlockTsIndex));
                arrayList.add(dramaRecord);
            }
            return arrayList;
        } finally {
            // The cursor is closed here even if a lookup or a setter throws; the query is not
            // released, so the next run can reuse it.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
