/*
 * Writes EpisodeRecord rows into episode_record with INSERT OR REPLACE, so a row whose key
 * collides with an existing row replaces that row instead of failing. Room calls bind once per
 * record to fill the fourteen placeholders, in the exact column order of the query, before
 * executing.
 */
package coins;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braletor.movie.room.FlickerDatabase;

public final class EpisodeInsertAdapter extends EntityInsertionAdapter<EpisodeRecord> {
    public EpisodeInsertAdapter(FlickerDatabase flickerDatabase) {
        super(flickerDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, EpisodeRecord episodeRecord) {
        if (episodeRecord.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, episodeRecord.getId());
        }
        if (episodeRecord.getDramaId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, episodeRecord.getDramaId());
        }
        statement.bindLong(3, episodeRecord.getSerialNo());
        if (episodeRecord.getDramaName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, episodeRecord.getDramaName());
        }
        if (episodeRecord.getDramaCover() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, episodeRecord.getDramaCover());
        }
        if (episodeRecord.getCoverUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, episodeRecord.getCoverUrl());
        }
        if (episodeRecord.getVideoUrl() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, episodeRecord.getVideoUrl());
        }
        statement.bindLong(8, episodeRecord.getDuration());
        statement.bindLong(9, episodeRecord.getCoin());
        statement.bindLong(10, episodeRecord.getPlayed());
        // SQLite has no boolean type, so unlock and like are stored as 1 or 0, and the readers
        // turn any non-zero value back into true.
        statement.bindLong(11, episodeRecord.getUnlock() ? 1L : 0L);
        statement.bindLong(12, episodeRecord.getPlayTs());
        statement.bindLong(13, episodeRecord.getLikeCount());
        statement.bindLong(14, episodeRecord.getLike() ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `episode_record` (`id`,`drama_id`,`serial_no`,`drama_name`,`drama_cover`,`cover_url`,`video_url`,`duration`,`coin`,`played`,`unlock`,`play_ts`,`like_count`,`like`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
