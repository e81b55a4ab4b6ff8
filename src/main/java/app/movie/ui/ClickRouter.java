package app.movie.ui;

import android.view.View;
import android.widget.TextView;

import coins.EpisodeRecord;
import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseLayout;

/**
 * Shared click listener. kind selects what payload and owner are cast to, so they must match the
 * kind.
 */
public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final BaseLayout owner;

    public ClickRouter(Object payload2, BaseLayout owner2, int kind2) {
        this.kind = kind2;
        this.payload = payload2;
        this.owner = owner2;
    }

    /** The episode page's play/pause mask (kind 1). */
    public ClickRouter(Object payload2, BaseLayout owner2) {
        this(payload2, owner2, 1);
    }

    @Override
    public final void onClick(View it) {
        int i = this.kind;
        BaseLayout owner = this.owner;
        Object obj = this.payload;
        switch (i) {
            case 0:
                TextView textView = (TextView) obj;
                UnlockCard $viewModel = (UnlockCard) owner;
                Intrinsics.checkNotNullParameter(textView, "$this_textView");
                Intrinsics.checkNotNullParameter($viewModel, "this$0");
                // Toggles the checkbox-like label and mirrors its state into autoUnlock.
                textView.setSelected(!textView.isSelected());
                $viewModel.setAutoUnlock(textView.isSelected());
                return;
            default:
                EpisodeRecord episode = (EpisodeRecord) obj;
                VideoPlayLayout this$0 = (VideoPlayLayout) owner;
                Intrinsics.checkNotNullParameter(episode, "$item");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Free or already-unlocked episodes play directly; all others go through the
                // unlock flow.
                if (episode.getCoin() == 0 || episode.getUnlock()) {
                    androidx.media3.common.Player player = this$0.playerView.getPlayer();
                    boolean z = false;
                    if (player != null && player.isPlaying()) {
                        z = true;
                    }
                    // Saves whether the player was running before the play button toggles it.
                    this$0.paused = z;
                    this$0.playButton.performClick();
                    return;
                }
                this$0.showEpisodeDialog();
                return;
        }
    }
}
