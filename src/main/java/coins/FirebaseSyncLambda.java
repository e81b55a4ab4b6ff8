package coins;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import java.util.ArrayList;
import java.util.Iterator;

import data.FetchRequest;
import data.Response;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import nodes.Decoder;
import nodes.Episode;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.movie.ui.CoinOrder;

/**
 * For each episode in a fetch request, decodes a coin order, then starts an unlock-status update
 * for the episode ids of the matching orders.
 */
public final class FirebaseSyncLambda extends Lambda implements Function1 {
   public final CoroutineScope scope;

   public FirebaseSyncLambda(LifecycleCoroutineScopeImpl scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object arg) {
      FetchRequest request = (FetchRequest)arg;
      ArrayList orders = new ArrayList();
      ArrayList<String> episodeIds = new ArrayList<>();
      Iterator iterator = request.episodes.iterator();

      while(iterator.hasNext()) {
         Episode episode = (Episode)iterator.next();
         String id = episode.key.id;
         // The response is loaded by the episode key's id and paired with that episode's own
         // content for decoding.
         Response response = request.loader.load(id);
         Decoder decoder = Decoder.of(episode.content);
         CoinOrder order = (CoinOrder)(new FetchRequest(response, decoder)).fetch(new DramaListType());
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
