/*
 * Runs a prepared Room query on the DAO's database and turns every result row into a DramaRecord,
 * returned as an ArrayList in cursor order. Column positions are resolved by name once, then each
 * row is copied field by field. Nullable text columns stay null and integer flags become booleans.
 * The query object is released only in finalize, so call can be repeated with the same bound query
 * while this object lives.
 */
package coins;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class DramaListQuery implements Callable {
   public final DramaRecordDaoImpl dao;
   public final RoomSQLiteQuery query;

   public DramaListQuery(DramaRecordDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final void finalize() {
      this.query.release();
   }

   @Override
   public final Object call() throws Exception {
      // The false and null arguments ask for no copied cursor and no cancellation signal.
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      ArrayList list;
      try {
         // A column absent from the result makes this throw before any row is read, and the
         // finally block still closes the cursor.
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
         // Sized from the row count so adding every row needs no growth; zero rows give an empty
         // list, never null.
         list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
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
            boolean star;
            // The star column holds an integer: any nonzero value, such as 1, reads as true, and
            // only 0 reads as false.
            if (cursor.getInt(starIndex) != 0) {
               star = true;
            } else {
               star = false;
            }

            record.setStar(star);
            record.setStarTs(cursor.getLong(starTsIndex));
            boolean autoUnlock = cursor.getInt(autoUnlockIndex) != 0;
            record.setAutoUnlock(autoUnlock);
            record.setUnlockTs(cursor.getLong(unlockTsIndex));
            list.add(record);
         }
      } finally {
         cursor.close();
      }

      return list;
   }
}
