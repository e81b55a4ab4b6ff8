package app.movie.ui;

import android.content.Context;

import androidx.media3.ui.PlayerView;

import com.braletor.movie.VideoActivity;

public final class PlayerVisibilityListener implements PlayerView.ControllerVisibilityListener {

    public final VideoPlayLayout host;

    public PlayerVisibilityListener(VideoPlayLayout videoPlayLayout) {
        this.host = videoPlayLayout;
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        VideoPlayLayout videoPlayLayout = this.host;
        yd.j_2.f(videoPlayLayout, "this$0");
        Context context = videoPlayLayout.getContext();
        VideoActivity activity = context instanceof VideoActivity ? (VideoActivity) context : null;
        if (activity != null) {
            activity.setMaskVisibility(visibility);
        }
        videoPlayLayout.starLikeLayout.setVisibility(visibility);
    }
}
