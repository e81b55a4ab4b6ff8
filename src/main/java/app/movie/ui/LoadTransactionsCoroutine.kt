/*
 * Attaches an episode row from the local database to each coin order, reverses the orders for
 * display and submits them to the view's adapter on the main thread.
 */
package app.movie.ui

import com.braletor.movie.room.FlickerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TransactionHistoryView.loadTransactions(episodeIds: List<String>, transactions: List<CoinOrder>){
    val episodeDao = FlickerDatabase.instance.episodeDao()
    val episodes = episodeDao.getByIds(episodeIds)

    transactions.forEach { transaction ->
        transaction.episode = episodes?.firstOrNull { episode -> transaction.episodeId == episode.id }
    }

    val displayTransactions = when {
        // Zero or one order needs no reversal.
        transactions.size <= 1 -> transactions.toList()
        else -> transactions.toMutableList().apply { reverse() }
    }

    withContext(Dispatchers.Main) { adapter.submitList(displayTransactions) }
}
