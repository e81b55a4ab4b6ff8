package app.movie.ui

import coins.DramaRecord
import coins.EpisodeRecord
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.GenericTypeIndicator
import com.braletor.movie.room.FlickerDatabase
import com.tencent.mmkv.MMKV
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Copies a database snapshot into the local Room tables and the MMKV id lists, then hands the
 * results to the view model.
 */
class FirebaseSyncJob(private val source: DataSnapshot, private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    // SaveDramaHashAction launches it as a coroutine block.
    constructor(source: DataSnapshot, viewModel: MainViewModel, completion: Continuation<*>?) : this(source, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val dramas = ArrayList<DramaRecord>()
        val epsiodes = ArrayList<EpisodeRecord>()
        val menu = source.child("dramas")
        menu.children.forEach { menu2 ->
            val tempData = menu2.getValue(object : GenericTypeIndicator<DramaRecord>() {})
            tempData?.let {
                dramas.add(it)
            }
            val menu3 = menu2.child("videos")
            menu3.children.forEach { menu4 ->
                val episode = menu4.getValue(object : GenericTypeIndicator<EpisodeRecord>() {})
                // Each episode takes the name and cover of the drama read last.
                episode?.let {
                    it.dramaName = dramas.last().name
                    it.dramaCover = dramas.last().coverUrl
                    epsiodes.add(it)
                }
            }
        }

        // Dramas are saved before episodes, and the view model is refilled from the database
        // rather than from the parsed list.
        FlickerDatabase.instance.dramaDao().saveDramas(dramas)
        FlickerDatabase.instance.episodeDao().saveEpisodes(epsiodes)
        viewModel.items = FlickerDatabase.instance.dramaDao().getAll()
        // Either list is null when its node is missing or cannot be read as a list of strings.
        val banner_ids =
            source.child("home/banner").getValue(object : GenericTypeIndicator<List<String>>() {})
        val feed_ids =
            source.child("home/feed").getValue(object : GenericTypeIndicator<List<String>>() {})

        MainViewModel.mergeResults(
            viewModel,
            banner_ids,
            feed_ids
        )
        // joinToString uses ", " as its separator, which LocalCacheLoader splits on. A null list
        // is stored as null.
        MMKV.defaultMMKV().putString("banner_ids", banner_ids?.joinToString())
        MMKV.defaultMMKV().putString("feed_ids", feed_ids?.joinToString())
    }
}
