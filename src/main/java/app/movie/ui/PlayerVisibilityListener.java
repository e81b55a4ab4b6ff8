/*
 * Mirrors the player controller's visibility onto the hosting VideoActivity's mask and onto the
 * layout's starLikeLayout, so both show and hide with the controls.
 */
package app.movie.ui;

import android.content.Context;

import androidx.media3.ui.PlayerView;

import com.braletor.movie.VideoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerVisibilityListener implements PlayerView.ControllerVisibilityListener {

    public final VideoPlayLayout host;

    public PlayerVisibilityListener(VideoPlayLayout videoPlayLayout) {
        this.host = videoPlayLayout;
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        VideoPlayLayout videoPlayLayout = this.host;
        Intrinsics.checkNotNullParameter(videoPlayLayout, "this$0");
        Context context = videoPlayLayout.getContext();
        // When the context is not a VideoActivity, the mask step is skipped but starLikeLayout is
        // still updated.
        VideoActivity activity = context instanceof VideoActivity ? (VideoActivity) context : null;
        if (activity != null) {
            activity.setMaskVisibility(visibility);
        }
        videoPlayLayout.starLikeLayout.setVisibility(visibility);
    }
}
