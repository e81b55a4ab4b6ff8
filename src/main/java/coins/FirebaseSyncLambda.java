package coins;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.movie.ui.CoinOrder;

/**
 * For each child of a transactions snapshot, decodes a coin order, then starts an unlock-status
 * update for the episode ids of the matching orders.
 */
public final class FirebaseSyncLambda extends Lambda implements Function1 {
   public final CoroutineScope scope;

   public FirebaseSyncLambda(LifecycleCoroutineScopeImpl scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object arg) {
      DataSnapshot snapshot = (DataSnapshot)arg;
      ArrayList orders = new ArrayList();
      ArrayList<String> episodeIds = new ArrayList<>();
      Iterator iterator = snapshot.node.iterator();

      while(iterator.hasNext()) {
         NamedNode entry = (NamedNode)iterator.next();
         String key = entry.getName().asString();
         // The child's reference under the entry's key is paired with that entry's own node for
         // decoding.
         DatabaseReference child = snapshot.getRef().child(key);
         IndexedNode value = IndexedNode.from(entry.getNode());
         CoinOrder order = (new DataSnapshot(child, value)).getValue(new CoinOrderType());
         // only orders of type 2 are collected
         if (order != null && order.getType() == 2) {
            orders.add(order);
            String episodeId = order.getEpisodeId();
            // Orders without an episode id are still collected but add no id to the update.
            if (episodeId != null) {
               episodeIds.add(episodeId);
            }
         }
      }

      CoroutineScope scope = this.scope;
      // With no scope, the update is skipped; the orders list is built but never used after the
      // loop.
      if (scope != null) {
         BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new UnlockStatusUpdate(episodeIds, null));
      }

      return Unit.INSTANCE;
   }
}
