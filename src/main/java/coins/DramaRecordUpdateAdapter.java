/*
 * Overwrites all fourteen columns of the drama_record row whose id matches the record's id.
 * Parameters 1 to 14 are bound as in the insert adapter, and the id is bound again as parameter 15
 * for the WHERE clause. A record whose id has no row changes nothing.
 */
package coins;

import com.braletor.movie.room.FlickerDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DramaRecordUpdateAdapter extends EntityDeletionOrUpdateAdapter<DramaRecord> {
    @Override
    public final String createQuery() {
        // OR REPLACE means that if the new values clash with a unique constraint on another row,
        // that row is deleted so this update can go through.
        return "UPDATE OR REPLACE `drama_record` SET `id` = ?,`name` = ?,`description` = ?,`cover_url` = ?,`banner_url` = ?,`free_episodes` = ?,`now_episodes` = ?,`total_episodes` = ?,`star_count` = ?,`played` = ?,`star` = ?,`star_ts` = ?,`auto_unlock` = ?,`unlock_ts` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, DramaRecord dramaRecord) {
        // A null id binds NULL here and in parameter 15; "id = NULL" matches no row, so nothing is
        // updated.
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
        // Counts are widened to long, because SQLite binds all integers as 64-bit.
        supportSQLiteStatement.bindLong(6, (long) dramaRecord.getEpisodesFree());
        supportSQLiteStatement.bindLong(7, (long) dramaRecord.getEpisodesNow());
        supportSQLiteStatement.bindLong(8, (long) dramaRecord.getEpisodesTotal());
        supportSQLiteStatement.bindLong(9, (long) dramaRecord.getStarCount());
        supportSQLiteStatement.bindLong(10, (long) dramaRecord.getPlayed());
        // Flags store 1 or 0, the values the DAO's queries test against.
        supportSQLiteStatement.bindLong(11, dramaRecord.getStar() ? 1 : 0);
        supportSQLiteStatement.bindLong(12, dramaRecord.getStarTs());
        supportSQLiteStatement.bindLong(13, dramaRecord.getAutoUnlock() ? 1 : 0);
        supportSQLiteStatement.bindLong(14, dramaRecord.getUnlockTs());
        // The id is bound a second time for the WHERE clause.
        if (dramaRecord.getId() == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, dramaRecord.getId());
        }
    }

    public DramaRecordUpdateAdapter(FlickerDatabase database) {
        super(database);
    }
}
