package app.movie.ui

import com.braletor.movie.room.FlickerDatabase
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope

/**
 * Restores the view model from the local database and MMKV without any network data.
 */
class LocalCacheLoader(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    // MainViewModel launches it as a coroutine block.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.items = FlickerDatabase.instance.dramaDao().getAll()
        // With no cached dramas, the ids are not restored and mergeResults is never called.
        if (viewModel.items.isNullOrEmpty()) {
            return
        }
        // A missing key yields "", which splits into a list holding one empty string, not an empty
        // list.
        val bannerIds = MMKV.defaultMMKV().getString("banner_ids", "")?.split(", ")?.toList()
        val feedIds = MMKV.defaultMMKV().getString("feed_ids", "")?.split(", ")?.toList()
        MainViewModel.mergeResults(viewModel, bannerIds, feedIds)
    }
}
