/*
 * Binds a record's id as the only parameter of a DELETE statement. A record whose id has no row
 * deletes nothing, and every other field is ignored; EntityDeletionOrUpdateAdapter compiles
 * createQuery once and reuses it for each handle call.
 */
package coins;

import com.braletor.movie.room.FlickerDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DramaRecordDeleteAdapter extends EntityDeletionOrUpdateAdapter<DramaRecord> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `drama_record` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, DramaRecord dramaRecord) {
        if (dramaRecord.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, dramaRecord.getId());
        }
    }

    public DramaRecordDeleteAdapter(FlickerDatabase database) {
        super(database);
    }
}
