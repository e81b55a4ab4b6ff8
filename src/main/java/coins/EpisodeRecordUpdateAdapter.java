/*
 * Supplies Room with an UPDATE OR REPLACE statement for the episode_record table and binds one
 * EpisodeRecord to it. Parameters 1 to 14 follow the SET list in order, and parameter 15 is the id
 * in the WHERE clause, so the row updated is the one whose id equals the record's id. Null strings
 * become SQL NULL and booleans become 1 or 0.
 */
package coins;

import com.braletor.movie.room.FlickerDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EpisodeRecordUpdateAdapter extends EntityDeletionOrUpdateAdapter<EpisodeRecord> {
   public EpisodeRecordUpdateAdapter(FlickerDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, EpisodeRecord record) {
      String value = record.getId();
      if (value == null) {
         // A null value must go through bindNull; the same check repeats for each text column.
         statement.bindNull(1);
      } else {
         statement.bindString(1, record.getId());
      }

      value = record.getDramaId();
      if (value == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, record.getDramaId());
      }

      // Integer fields are widened to long because integer parameters are bound as long.
      statement.bindLong(3, (long)record.getSerialNo());
      value = record.getDramaName();
      if (value == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, record.getDramaName());
      }

      value = record.getDramaCover();
      if (value == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, record.getDramaCover());
      }

      value = record.getCoverUrl();
      if (value == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, record.getCoverUrl());
      }

      value = record.getVideoUrl();
      if (value == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, record.getVideoUrl());
      }

      statement.bindLong(8, record.getDuration());
      statement.bindLong(9, (long)record.getCoin());
      statement.bindLong(10, record.getPlayed());
      long flag = record.getUnlock() ? 1L : 0L;
      statement.bindLong(11, flag);
      statement.bindLong(12, record.getPlayTs());
      statement.bindLong(13, (long)record.getLikeCount());
      flag = record.getLike() ? 1L : 0L;
      statement.bindLong(14, flag);
      // The id is bound a second time, this time for the WHERE clause.
      value = record.getId();
      if (value == null) {
         statement.bindNull(15);
      } else {
         statement.bindString(15, record.getId());
      }

   }

   @Override
   public final String createQuery() {
      // OR REPLACE means a unique-constraint clash during the update deletes the conflicting row
      // instead of failing.
      return "UPDATE OR REPLACE `episode_record` SET `id` = ?,`drama_id` = ?,`serial_no` = ?,`drama_name` = ?,`drama_cover` = ?,`cover_url` = ?,`video_url` = ?,`duration` = ?,`coin` = ?,`played` = ?,`unlock` = ?,`play_ts` = ?,`like_count` = ?,`like` = ? WHERE `id` = ?";
   }
}
