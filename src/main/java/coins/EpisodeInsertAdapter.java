package coins;

import com.braletor.movie.room.FlickerDatabase;

/**
 * Writes all fourteen columns of episode_record with INSERT OR REPLACE, so a matching id replaces
 * the existing row.
 */
public final class EpisodeInsertAdapter extends d3.h_2 {
    public EpisodeInsertAdapter(FlickerDatabase flickerDatabase) {
        super(flickerDatabase, 1);
    }

    @Override
    public final void d(h3.f_2 statement, Object obj) {
        EpisodeRecord episodeRecord = (EpisodeRecord) obj;
        // Bind positions must follow the column order in the SQL text; nullable strings are bound
        // as SQL NULL.
        if (episodeRecord.getId() == null) {
            statement.u0(1);
        } else {
            statement.z(1, episodeRecord.getId());
        }
        if (episodeRecord.getDramaId() == null) {
            statement.u0(2);
        } else {
            statement.z(2, episodeRecord.getDramaId());
        }
        statement.L(3, episodeRecord.getSerialNo());
        if (episodeRecord.getDramaName() == null) {
            statement.u0(4);
        } else {
            statement.z(4, episodeRecord.getDramaName());
        }
        if (episodeRecord.getDramaCover() == null) {
            statement.u0(5);
        } else {
            statement.z(5, episodeRecord.getDramaCover());
        }
        if (episodeRecord.getCoverUrl() == null) {
            statement.u0(6);
        } else {
            statement.z(6, episodeRecord.getCoverUrl());
        }
        if (episodeRecord.getVideoUrl() == null) {
            statement.u0(7);
        } else {
            statement.z(7, episodeRecord.getVideoUrl());
        }
        statement.L(8, episodeRecord.getDuration());
        statement.L(9, episodeRecord.getCoin());
        statement.L(10, episodeRecord.getPlayed());
        // Booleans are stored as 1 or 0.
        statement.L(11, episodeRecord.getUnlock() ? 1L : 0L);
        statement.L(12, episodeRecord.getPlayTs());
        statement.L(13, episodeRecord.getLikeCount());
        statement.L(14, episodeRecord.getLike() ? 1L : 0L);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `episode_record` (`id`,`drama_id`,`serial_no`,`drama_name`,`drama_cover`,`cover_url`,`video_url`,`duration`,`coin`,`played`,`unlock`,`play_ts`,`like_count`,`like`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
