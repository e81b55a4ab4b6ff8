package app.movie.ui

import com.braletor.movie.room.FlickerDatabase
import com.google.firebase.database.FirebaseDatabase
import config.ConfigKeys
import kotlinx.coroutines.CoroutineScope

suspend fun DramaDetailViewModel.setDramaId(dramaId: String, startIndex: Int?) {
    val drama = FlickerDatabase.instance.dramaDao().findDrama(id = dramaId) ?: return

    val episodeDao = FlickerDatabase.instance.episodeDao()
    val episodes = episodeDao.getByDramaId(dramaId = dramaId).sortedBy { it.serialNo }
    dramaData.value = drama
    starCount.value = drama.starCount

    // With no start index, resume at the last played episode: played 3 gives index 2, and played 0
    // is clamped to 0.
    index = startIndex ?: (drama.played - 1).coerceAtLeast(0)
    pageState.value = index
    episodeList.value = episodes
    // Null when the drama has no episodes or the index is past the end, so unlockCost is null too.
    episodeData.value = episodes.getOrNull(index)
    unlockCost.value = episodeData.value?.coin

    // Fetch the current star count of the drama from the remote store
    FirebaseDatabase.getInstance().getReference("${ConfigKeys.API_VERSION}/dramas/${drama.id}/starCount").get().addOnSuccessListener { StarCountObserver(this, drama).invoke(it) }
}

/**
 * setDramaId as the coroutine block that VideoActivity launches, once per model: a recreated activity keeps the
 * model's list (loading it again would replace every page and send the pager back to the first episode).
 */
class SetDramaIdCoroutine(
    private val dramaId: String, private val model: DramaDetailViewModel, private val serialIndex: Int?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (model.episodeList.value == null) model.setDramaId(dramaId, serialIndex)
    }
}
