package app.movie.ui;

import android.view.View;
import android.widget.TextView;

import coins.EpisodeRecord;

import widget.BaseLayout;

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

    @Override
    public final void onClick(View it) {
        int i = this.kind;
        BaseLayout owner = this.owner;
        Object obj = this.payload;
        switch (i) {
            case 0:
                TextView textView = (TextView) obj;
                UnlockDialogView $viewModel = (UnlockDialogView) owner;
                yd.j_2.f(textView, "$this_textView");
                yd.j_2.f($viewModel, "this$0");
                // Toggles the checkbox-like label and mirrors its state into autoUnlock.
                textView.setSelected(!textView.isSelected());
                $viewModel.autoUnlock = textView.isSelected();
                return;
            default:
                EpisodeRecord episode = (EpisodeRecord) obj;
                AboutScreen this$0 = (AboutScreen) owner;
                yd.j_2.f(episode, "$item");
                yd.j_2.f(this$0, "this$0");
                // Free or already-unlocked episodes play directly; all others go through the
                // unlock flow.
                if (episode.getCoin() == 0 || episode.getUnlock()) {
                    d1.b0_2 player = this$0.playerView.getPlayer();
                    boolean z = false;
                    if (player != null && player.F()) {
                        z = true;
                    }
                    // Saves whether the player was running before the play button toggles it.
                    this$0.wasPlaying = z;
                    this$0.playButton.performClick();
                    return;
                }
                this$0.requestUnlock();
                return;
        }
    }
}
