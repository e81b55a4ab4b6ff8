/*
 * Deletes an EpisodeRecord row from episode_record by matching its id. Room's deletion adapter
 * calls bind to fill the single placeholder of the DELETE statement, then executes it.
 */
package coins;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braletor.movie.room.FlickerDatabase;

public final class EpisodeDeleteAdapter extends EntityDeletionOrUpdateAdapter<EpisodeRecord> {
    public EpisodeDeleteAdapter(FlickerDatabase flickerDatabase) {
        super(flickerDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, EpisodeRecord episodeRecord) {
        // A null id binds SQL NULL, and id = NULL is never true, so nothing is deleted.
        if (episodeRecord.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, episodeRecord.getId());
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `episode_record` WHERE `id` = ?";
    }
}
