package coins;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable for the observed history query; it runs again on each table change, reusing the same
 * statement.
 */
public final class EpisodeObserveHistoryCallable implements Callable<List<EpisodeRecord>> {
    public final EpisodeRecordDaoImpl dao;
    public final d3.u_2 statement;

    public EpisodeObserveHistoryCallable(EpisodeRecordDaoImpl episodeRecordDaoImpl, d3.u_2 query) {
        this.dao = episodeRecordDaoImpl;
        this.statement = query;
    }

    @Override
    public final ArrayList call() throws Exception {
        // Only the cursor is closed after each run; the statement must stay open because later
        // runs reuse it.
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
            // An empty history gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                EpisodeRecord episodeRecord = new EpisodeRecord();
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
                // Any nonzero stored value maps to true.
                episodeRecord.setUnlock(cursor.getInt(unlockIndex) != 0);
                episodeRecord.setPlayTs(cursor.getLong(playTsIndex));
                episodeRecord.setLikeCount(cursor.getInt(likeCountIndex));
                episodeRecord.setLike(cursor.getInt(likeIndex) != 0);
                arrayList.add(episodeRecord);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    // The query is reused on every run, so it is released only when this callable is collected.
    @Override
    public final void finalize() {
        this.statement.d();
    }
}
