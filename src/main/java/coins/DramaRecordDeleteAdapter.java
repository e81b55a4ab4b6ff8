package coins;

import com.braletor.movie.room.FlickerDatabase;

import d3.UpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes by primary key only; every other field of the record is ignored.
 */
public final class DramaRecordDeleteAdapter extends UpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `drama_record` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        DramaRecord dramaRecord = (DramaRecord) obj;
        // A null id binds NULL, and "= NULL" matches no row in SQL, so nothing is deleted.
        if (dramaRecord.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, dramaRecord.getId());
        }
    }

    public DramaRecordDeleteAdapter(FlickerDatabase database) {
        super(database, 0);
    }
}
