/*
 * Maps the rows of the play-history query into EpisodeRecord objects for the Flow returned by
 * historyList. Room's flow re-runs call whenever episode_record is invalidated, so one instance
 * serves many runs. Each run opens and closes its own cursor but keeps the same pooled query,
 * which goes back to the pool only at finalization. The row mapping matches the one-shot load
 * column for column.
 */
package coins;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EpisodeObserveHistoryCallable implements Callable<List<EpisodeRecord>> {
    public final EpisodeRecordDaoImpl dao;
    /**
     * Bound once at construction and shared by every run of call, so it must not be released
     * inside call.
     */
    public final RoomSQLiteQuery statement;

    public EpisodeObserveHistoryCallable(EpisodeRecordDaoImpl episodeRecordDaoImpl, RoomSQLiteQuery query) {
        this.dao = episodeRecordDaoImpl;
        this.statement = query;
    }

    @Override
    public final ArrayList call() throws Exception {
        // A fresh cursor on each run reflects the table as it stands after the change that
        // triggered the re-run.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Column positions are resolved again on every run, and a missing column throws out of
            // call.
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
            // Presized to the row count. When no row has a play_ts above zero, the list is empty.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                EpisodeRecord episodeRecord = new EpisodeRecord();
                // NULL text stays null on the record, while counters and timestamps are read as
                // plain numbers.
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
            // Only the cursor is closed here, because releasing the query now would break the next
            // run.
            cursor.close();
        }
    }

    // The query is reused on every run, so it is released only when this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
