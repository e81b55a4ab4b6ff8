/*
 * Writes one DramaRecord into drama_record with INSERT OR REPLACE, binding each field to the
 * placeholder whose position matches the column list in createQuery. Strings bind NULL when
 * absent, counts widen to long, and the two flags store 1 or 0, the values the DAO's queries
 * compare against.
 */
package coins;

import com.braletor.movie.room.FlickerDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DramaRecordInsertAdapter extends EntityInsertionAdapter<DramaRecord> {
    @Override
    public final String createQuery() {
        // On a key conflict the existing row is deleted and this one is inserted, so every column
        // is overwritten. Reordering this column list means moving the bind indexes with it.
        return "INSERT OR REPLACE INTO `drama_record` (`id`,`name`,`description`,`cover_url`,`banner_url`,`free_episodes`,`now_episodes`,`total_episodes`,`star_count`,`played`,`star`,`star_ts`,`auto_unlock`,`unlock_ts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, DramaRecord dramaRecord) {
        // Getter results are checked for null before binding, because bindString does not accept
        // null.
        if (dramaRecord.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, dramaRecord.getId());
        }
        if (dramaRecord.getName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, dramaRecord.getName());
        }
        if (dramaRecord.getDescription() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, dramaRecord.getDescription());
        }
        if (dramaRecord.getCoverUrl() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, dramaRecord.getCoverUrl());
        }
        if (dramaRecord.getBannerUrl() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, dramaRecord.getBannerUrl());
        }
        // Parameter indexes start at 1.
        supportSQLiteStatement.bindLong(6, (long) dramaRecord.getEpisodesFree());
        supportSQLiteStatement.bindLong(7, (long) dramaRecord.getEpisodesNow());
        supportSQLiteStatement.bindLong(8, (long) dramaRecord.getEpisodesTotal());
        supportSQLiteStatement.bindLong(9, (long) dramaRecord.getStarCount());
        supportSQLiteStatement.bindLong(10, (long) dramaRecord.getPlayed());
        // true binds 1 and false binds 0; readers treat any non-zero value as true.
        supportSQLiteStatement.bindLong(11, dramaRecord.getStar() ? 1 : 0);
        supportSQLiteStatement.bindLong(12, dramaRecord.getStarTs());
        supportSQLiteStatement.bindLong(13, dramaRecord.getAutoUnlock() ? 1 : 0);
        supportSQLiteStatement.bindLong(14, dramaRecord.getUnlockTs());
    }

    public DramaRecordInsertAdapter(FlickerDatabase database) {
        super(database);
    }
}
