/*
 * When a dialog over the VideoPlayLayout is dismissed, playback resumes only if the layout's
 * current episode exists and is unlocked. In that case the attached player, if there is one, is
 * set to play when ready and then prepared.
 */
package app.movie.ui;

import android.content.DialogInterface;

import coins.EpisodeRecord;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerDismissListener implements DialogInterface.OnDismissListener {
    public final VideoPlayLayout owner;

    public PlayerDismissListener(VideoPlayLayout layout) {
        this.owner = layout;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        VideoPlayLayout this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EpisodeRecord episodeRecord = this$0.episode;
        if (episodeRecord != null) {
            boolean unlock = episodeRecord.getUnlock();
        }
        EpisodeRecord episodeRecord2 = this$0.episode;
        // A null episode counts as locked, so nothing resumes.
        boolean unlock2 = episodeRecord2 != null && episodeRecord2.getUnlock();
        if (unlock2) {
            androidx.media3.common.Player player = this$0.playerView.getPlayer();
            if (player != null) {
                // Play-when-ready is set before prepare, so playback starts once preparation
                // finishes.
                player.setPlayWhenReady(true);
            }
            androidx.media3.common.Player player2 = this$0.playerView.getPlayer();
            if (player2 != null) {
                player2.prepare();
            }
        }
    }
}
