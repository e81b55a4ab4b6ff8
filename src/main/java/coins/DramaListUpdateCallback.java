package coins;

import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Applies list-diff callbacks to the store.
 */
public final class DramaListUpdateCallback implements ListUpdateCallback {
   public final DramaDao dao;
   public final List<DramaRecord> storedList;
   public final List<DramaRecord> fetchedList;
   // Fetched dramas with a new id, in list order: DiffUtil reports their insertions from the last
   // one back.
   private final List<DramaRecord> inserted = new ArrayList<>();

   /**
    * Filled once here, before any callback: every fetched drama whose id the store lacks.
    */
   public DramaListUpdateCallback(DramaDao dao, List<DramaRecord> fetchedList, List<DramaRecord> storedList) {
      this.dao = dao;
      this.fetchedList = fetchedList;
      this.storedList = storedList;
      Set<String> storedIds = new HashSet<>();
      for (DramaRecord record : storedList) storedIds.add(record.getId());
      for (DramaRecord record : fetchedList) if (!storedIds.contains(record.getId())) inserted.add(record);
   }

   @Override
   public void onMoved(int position, int count) {
   }

   @Override
   public void onInserted(int position, int count) {
      List<DramaRecord> records = this.inserted.subList(this.inserted.size() - count, this.inserted.size());
      // A copy, because the sublist is cleared right after.
      this.dao.insertAll(new ArrayList<>(records));
      // Clearing the view removes these from inserted, so the next call takes the ones before
      // them.
      records.clear();
   }

   @Override
   public void onRemoved(int position, int count) {
      // Deletes records taken from the stored list, one at a time.
      Iterator<DramaRecord> iterator = this.storedList.subList(position, position + count).iterator();

      // DiffUtil dispatches from the end of the list back, so position still indexes the unchanged
      // stored list.
      while(iterator.hasNext()) {
         DramaRecord record = iterator.next();
         this.dao.delete(record);
      }

   }

   @Override
   public void onChanged(int position, int count, Object payload) {
      // The payload is the fetched drama with the stored local columns (DramaRecordDiffCallback).
      List<DramaRecord> records = Collections.singletonList((DramaRecord) payload);
      // DiffUtil reports each change with count 1 and its own payload, so one record per call
      // covers every change.
      this.dao.updateAll(records);
   }
}
