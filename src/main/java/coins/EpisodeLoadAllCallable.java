package coins;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of episode_record once and maps each to an EpisodeRecord; the statement is
 * released after the single run.
 */
public final class EpisodeLoadAllCallable implements Callable<List<EpisodeRecord>> {
    public final EpisodeRecordDaoImpl dao;
    public final d3.u_2 statement;

    public EpisodeLoadAllCallable(EpisodeRecordDaoImpl episodeRecordDaoImpl, d3.u_2 query) {
        this.dao = episodeRecordDaoImpl;
        this.statement = query;
    }

    @Override
    public final ArrayList call() throws Exception {
        // The cursor is closed and the statement released in the finally block even if mapping a
        // row throws.
        Cursor cursor = ge.b0_2.l(this.dao.database, this.statement);
        try {
            int idIndex = l5.b_2.N(cursor, "id");
            int dramaIdIndex = l5.b_2.N(cursor, "drama_id");
            int serialNoIndex = l5.b_2.N(cursor, "serial_no");
            int dramaNameIndex = l5.b_2.N(cursor, "drama_name");
            int dramaCoverIndex = l5.b_2.N(cursor, "drama_cover");
            int coverUrlIndex = l5.b_2.N(cursor, "cover_url");
            int videoUrlIndex = l5.b_2.N(cursor, "video_url");
            int durationIndex = l5.b_2.N(cursor, "duration");
            int coinIndex = l5.b_2.N(cursor, "coin");
            int playedIndex = l5.b_2.N(cursor, "played");
            int unlockIndex = l5.b_2.N(cursor, "unlock");
            int playTsIndex = l5.b_2.N(cursor, "play_ts");
            int likeCountIndex = l5.b_2.N(cursor, "like_count");
            int likeIndex = l5.b_2.N(cursor, "like");
            // Sized to the row count so the list does not grow while rows are added; an empty
            // table gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                EpisodeRecord episodeRecord = new EpisodeRecord();
                episodeRecord.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                episodeRecord.setDramaId(cursor.isNull(dramaIdIndex) ? null : cursor.getString(dramaIdIndex));
                // Numeric columns have no null check: a SQL NULL there is read by the cursor as 0.
                episodeRecord.setSerialNo(cursor.getInt(serialNoIndex));
                episodeRecord.setDramaName(cursor.isNull(dramaNameIndex) ? null : cursor.getString(dramaNameIndex));
                episodeRecord.setDramaCover(cursor.isNull(dramaCoverIndex) ? null : cursor.getString(dramaCoverIndex));
                episodeRecord.setCoverUrl(cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex));
                episodeRecord.setVideoUrl(cursor.isNull(videoUrlIndex) ? null : cursor.getString(videoUrlIndex));
                episodeRecord.setDuration(cursor.getLong(durationIndex));
                episodeRecord.setCoin(cursor.getInt(coinIndex));
                episodeRecord.setPlayed(cursor.getLong(playedIndex));
                // Stored as an integer; any nonzero value counts as true.
                episodeRecord.setUnlock(cursor.getInt(unlockIndex) != 0);
                episodeRecord.setPlayTs(cursor.getLong(playTsIndex));
                episodeRecord.setLikeCount(cursor.getInt(likeCountIndex));
                episodeRecord.setLike(cursor.getInt(likeIndex) != 0);
                arrayList.add(episodeRecord);
            }
            return arrayList;
        } finally {
            cursor.close();
            // The statement is used once, so it is released here rather than kept for reuse.
            this.statement.d();
        }
    }
}
