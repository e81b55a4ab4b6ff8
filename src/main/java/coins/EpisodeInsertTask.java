/*
 * Inserts the given episodes through the DAO's insert adapter in one database transaction and
 * returns Unit.
 */
package coins;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class EpisodeInsertTask implements Callable {
   public final EpisodeRecordDaoImpl dao;
   public final List episodes;

   public EpisodeInsertTask(EpisodeRecordDaoImpl dao, List episodes) {
      this.dao = dao;
      this.episodes = episodes;
   }

   @Override
   public final Object call() throws Exception {
      RoomDatabase database = this.dao.database;
      database.beginTransaction();

      Unit result;
      try {
         this.dao.insertAdapter.insert(this.episodes);
         // Reached only if the insert did not throw; otherwise endTransaction rolls back every row
         // of the batch.
         database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         database.endTransaction();
      }

      return result;
   }
}
