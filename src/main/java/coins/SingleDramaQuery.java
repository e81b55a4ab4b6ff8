/*
 * Runs a prepared Room query on the DAO's database and builds a DramaRecord from the first result
 * row only, returning null when there are no rows. Column positions are found by name before the
 * cursor moves, text columns keep SQL NULL as null, and the star and auto_unlock integers become
 * booleans. The query is held until this object is finalized, so call can run again on the same
 * query.
 */
package coins;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SingleDramaQuery implements Callable {
   public final DramaRecordDaoImpl dao;
   public final RoomSQLiteQuery query;

   public SingleDramaQuery(DramaRecordDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final void finalize() {
      // Release is tied to collection of this object rather than to call, so repeated calls keep a
      // live query.
      this.query.release();
   }

   @Override
   public final Object call() throws Exception {
      // No cursor copy and no cancellation signal are requested.
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      Object result;
      try {
         // Every column must be present; a missing one throws before the row is read, and the
         // cursor is still closed.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
         int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_url");
         int bannerUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_url");
         int freeEpisodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "free_episodes");
         int nowEpisodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "now_episodes");
         int totalEpisodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_episodes");
         int starCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star_count");
         int playedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "played");
         int starIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star");
         int starTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star_ts");
         int autoUnlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_unlock");
         int unlockTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unlock_ts");
         // Stays null when the query yields no rows.
         result = null;
         // Only the first row is mapped, and any further rows are ignored.
         if (cursor.moveToFirst()) {
            DramaRecord record = new DramaRecord();
            String value = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
            record.setId(value);
            value = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            record.setName(value);
            value = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
            record.setDescription(value);
            value = cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex);
            record.setCoverUrl(value);
            if (cursor.isNull(bannerUrlIndex)) {
               value = null;
            } else {
               value = cursor.getString(bannerUrlIndex);
            }

            record.setBannerUrl(value);
            record.setEpisodesFree(cursor.getInt(freeEpisodesIndex));
            record.setEpisodesNow(cursor.getInt(nowEpisodesIndex));
            record.setEpisodesTotal(cursor.getInt(totalEpisodesIndex));
            record.setStarCount(cursor.getInt(starCountIndex));
            record.setPlayed(cursor.getInt(playedIndex));
            // Nonzero means true, so a stored 1 gives star true and 0 gives false.
            record.setStar(cursor.getInt(starIndex) != 0);
            record.setStarTs(cursor.getLong(starTsIndex));
            record.setAutoUnlock(cursor.getInt(autoUnlockIndex) != 0);
            record.setUnlockTs(cursor.getLong(unlockTsIndex));
            result = record;
         }
      } finally {
         cursor.close();
      }

      // Typed as Object, so callers cast it to DramaRecord, and the value may be null.
      return result;
   }
}
