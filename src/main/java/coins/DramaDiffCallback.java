package coins;

import java.util.Iterator;
import java.util.List;

/**
 * Applies list-diff callbacks to the store.
 */
public final class DramaDiffCallback implements androidx.recyclerview.widget.y_2 {
   public final EpisodeStore dao;
   public final List<DramaRecord> newList;
   public final List<DramaRecord> oldList;

   public DramaDiffCallback(EpisodeStore dao, List<DramaRecord> oldList, List<DramaRecord> newList) {
      this.dao = dao;
      this.oldList = oldList;
      this.newList = newList;
   }

   @Override
   public void a(int position, int count) {
   }

   @Override
   public void b(int position, int count) {
      // subList covers position up to, but not including, position + count; a range outside the
      // list throws.
      List<DramaRecord> records = this.oldList.subList(position, position + count);
      this.dao.updateEpisodes(records);
   }

   @Override
   public void c(int position, int count) {
      // Deletes records taken from the new list, one at a time.
      Iterator<DramaRecord> iterator = this.newList.subList(position, position + count).iterator();

      while(iterator.hasNext()) {
         DramaRecord record = iterator.next();
         this.dao.deleteEpisode(record);
      }

   }

   @Override
   public void d(int position, int count, Object payload) {
      List<DramaRecord> records = this.oldList.subList(position, position + count);
      this.dao.insertEpisodes(records);
   }
}
