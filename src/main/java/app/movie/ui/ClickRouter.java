/*
 * Routes one click to one of two behaviours chosen by kind. Kind 0 toggles a TextView's selected
 * state and copies it into the owning UnlockCard's auto-unlock flag. Any other kind handles a tap
 * on an episode in a VideoPlayLayout. The payload and owner are cast for each kind, so whoever
 * constructs this must pair them to match the kind.
 */
package app.movie.ui;

import android.view.View;
import android.widget.TextView;

import coins.EpisodeRecord;
import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseLayout;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Every value other than 0 takes the episode branch, not only 1.
     */
    public final int kind;
    public final Object payload;
    public final BaseLayout owner;

    public ClickRouter(Object payload, BaseLayout owner, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /** The episode page's play/pause mask (kind 1). */
    public ClickRouter(Object payload, BaseLayout owner) {
        this(payload, owner, 1);
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                TextView textView = (TextView) this.payload;
                UnlockCard card = (UnlockCard) this.owner;
                Intrinsics.checkNotNullParameter(textView, "$this_textView");
                Intrinsics.checkNotNullParameter(card, "this$0");
                textView.setSelected(!textView.isSelected());
                card.setAutoUnlock(textView.isSelected());
                return;
            default:
                EpisodeRecord episode = (EpisodeRecord) this.payload;
                VideoPlayLayout layout = (VideoPlayLayout) this.owner;
                Intrinsics.checkNotNullParameter(episode, "$item");
                Intrinsics.checkNotNullParameter(layout, "this$0");
                // A free episode (coin 0) or one already unlocked toggles playback; a paid, locked
                // episode opens the episode dialog instead.
                if (episode.getCoin() == 0 || episode.getUnlock()) {
                    androidx.media3.common.Player player = layout.playerView.getPlayer();
                    boolean wasPlaying = false;
                    if (player != null && player.isPlaying()) {
                        wasPlaying = true;
                    }
                    // Set before performClick so the play button's handler can see whether
                    // playback was running at the tap; it stays false when there is no player.
                    layout.paused = wasPlaying;
                    layout.playButton.performClick();
                    return;
                }
                layout.showEpisodeDialog();
                return;
        }
    }
}
