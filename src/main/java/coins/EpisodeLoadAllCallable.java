/*
 * Reads every row of a Room query over episode_record into a list of EpisodeRecord objects, and
 * the DAO's loadAll runs it once through CoroutinesRoom.execute. The call finds each column's
 * position by name, then walks the cursor row by row, copying values into a fresh record. A
 * finally block closes the cursor and returns the pooled query even when mapping throws. Because
 * the query is released at the end, an instance is good for one call only.
 */
package coins;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EpisodeLoadAllCallable implements Callable<List<EpisodeRecord>> {
    /**
     * Only its database field is used here, as the connection the query runs on.
     */
    public final EpisodeRecordDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public EpisodeLoadAllCallable(EpisodeRecordDaoImpl episodeRecordDaoImpl, RoomSQLiteQuery query) {
        this.dao = episodeRecordDaoImpl;
        this.statement = query;
    }

    @Override
    public final ArrayList call() throws Exception {
        // No cursor copy and no cancellation signal are requested, so rows are read straight from
        // the live cursor.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Indices are looked up once, before the loop. getColumnIndexOrThrow fails the whole
            // call if the result lacks any of the fourteen columns.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dramaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drama_id");
            int serialNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serial_no");
            int dramaNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drama_name");
            int dramaCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drama_cover");
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_url");
            int videoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_url");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int coinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coin");
            int playedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "played");
            int unlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unlock");
            int playTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "play_ts");
            int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "like_count");
            int likeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "like");
            // Presized to the row count. An empty table gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                EpisodeRecord episodeRecord = new EpisodeRecord();
                // Text columns are checked for NULL so that they stay null on the record, while
                // numeric columns are read directly.
                episodeRecord.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                episodeRecord.setDramaId(cursor.isNull(dramaIdIndex) ? null : cursor.getString(dramaIdIndex));
                episodeRecord.setSerialNo(cursor.getInt(serialNoIndex));
                episodeRecord.setDramaName(cursor.isNull(dramaNameIndex) ? null : cursor.getString(dramaNameIndex));
                episodeRecord.setDramaCover(cursor.isNull(dramaCoverIndex) ? null : cursor.getString(dramaCoverIndex));
                episodeRecord.setCoverUrl(cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex));
                episodeRecord.setVideoUrl(cursor.isNull(videoUrlIndex) ? null : cursor.getString(videoUrlIndex));
                episodeRecord.setDuration(cursor.getLong(durationIndex));
                episodeRecord.setCoin(cursor.getInt(coinIndex));
                episodeRecord.setPlayed(cursor.getLong(playedIndex));
                episodeRecord.setUnlock(cursor.getInt(unlockIndex) != 0);
                episodeRecord.setPlayTs(cursor.getLong(playTsIndex));
                episodeRecord.setLikeCount(cursor.getInt(likeCountIndex));
                episodeRecord.setLike(cursor.getInt(likeIndex) != 0);
                arrayList.add(episodeRecord);
            }
            return arrayList;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
