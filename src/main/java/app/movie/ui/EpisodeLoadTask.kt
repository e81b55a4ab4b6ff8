package app.movie.ui

import kotlinx.coroutines.CoroutineScope

/** The episode lookup of the transaction history (loadTransactions), as TransactionHistoryView launches it. */
class EpisodeLoadTask(
    private val episodeIds: List<String>,
    private val transactions: List<CoinOrder>,
    private val view: TransactionHistoryView
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the lookup with the ids and orders given at construction. The coroutine scope is not
     * used.
     */
    override suspend fun invoke(scope: CoroutineScope) = view.loadTransactions(episodeIds, transactions)
}
