/*
 * Keeps the signed-in user's coin total from Firebase Realtime Database and spends coins to unlock
 * episodes. A cold flow built in init listens on users/<uid>/coins/total, stores each value in
 * balance and emits it, so balance is only current while something collects balanceFlow. consume
 * writes the unlock to Room, then lowers the total and records a transaction in one multi-path
 * update.
 */
package coins

import analytics.Analytics
import app.movie.ui.CoinOrder
import app.ui.view.ViewStyleUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.braletor.movie.room.FlickerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

object CoinManager {
    private val _balanceFlow: Flow<Int>
    /**
     * Starts at 0 and is written only from onDataChange.
     */
    private var _balance = 0
    val balance get() = _balance

    val balanceFlow
        get() =_balanceFlow

    fun consume(episode: EpisodeRecord?, scope: CoroutineScope) {

        // A null episode returns before any local or remote write. The Room unlock is launched
        // before the sign-in check, so it runs even when there is no user or push key.
        episode ?: return

        scope.launch {
            FlickerDatabase.instance.episodeDao().unlockEpisode(episode)
        }

        val userId = FirebaseAuth.getInstance().currentUser?.uid ?: return
        val coinsRef = FirebaseDatabase.getInstance().getReference("users/$userId/coins")
        // The pushed key is used both as the transaction path and as the order id inside
        // CoinOrder.
        val order = coinsRef.child("transactions").push().key ?: return
        // ServerValue.increment lowers the total on the server, so concurrent spends do not
        // overwrite each other. For example, a total of 50 and an episode costing 10 leave 40.
        coinsRef.updateChildren(
            mapOf(
                "total" to ServerValue.increment(-episode.coin.toLong()),
                "transactions/${order}" to CoinOrder(
                    order,
                    2,
                    -episode.coin, null, null,
                    episode.id,
                    FirebaseAuth.getInstance().uid,
                    ViewStyleUtils.title.value,
                    System.currentTimeMillis()
                )
            )
        )
        Analytics.track("iap_video_unlock", "${episode.dramaId}#${episode.id}")
    }

    init {
        // The listener is added once per collector and removed by awaitClose when collection
        // stops. The uid is read at collection time, not when the object is created.
        _balanceFlow = callbackFlow {
            val uid = FirebaseAuth.getInstance().uid
            val coinsRef = FirebaseDatabase.getInstance().getReference("users/$uid/coins/total")
            val listener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Whole numbers arrive as Long, and a missing or non-Long value counts as 0.
                    val value = snapshot.value as? Long
                    val coins = value?.toInt() ?: 0
                    snapshot.toString()
                    _balance = coins
                    trySend(coins)
                }

                override fun onCancelled(error: DatabaseError) {
                    // Closing the flow runs the awaitClose block, which removes the listener.
                    close()
                }
            }

            coinsRef.addValueEventListener(listener)
            awaitClose { coinsRef.removeEventListener(listener) }
        }
    }
}
