package coins;

import com.braletor.movie.room.FlickerDatabase;

/**
 * Deletes by id alone; other fields of the record are ignored.
 */
public final class EpisodeDeleteAdapter extends d3.h_2 {
    public EpisodeDeleteAdapter(FlickerDatabase flickerDatabase) {
        super(flickerDatabase, 0);
    }

    @Override
    public final void d(h3.f_2 statement, Object obj) {
        EpisodeRecord episodeRecord = (EpisodeRecord) obj;
        // A null id binds NULL, and "= NULL" deletes no row.
        if (episodeRecord.getId() == null) {
            statement.u0(1);
        } else {
            statement.z(1, episodeRecord.getId());
        }
    }

    @Override
    public final String b() {
        return "DELETE FROM `episode_record` WHERE `id` = ?";
    }
}
