package app.movie.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.braletor.movie.VideoActivity;
import com.drama.movie.love.R;

import coins.DramaRecord;

/** A feed row of the Home list: the drama's cover at the covers' 16:9 shape; a tap opens the drama. */
public final class FeedThumbnailView extends AppCompatImageView {
    public int position;
    public DramaRecord feed;

    public FeedThumbnailView(Context context) {
        super(context);
        setBackgroundResource(R.color.background_image);
        setOnClickListener(view -> VideoActivity.VideoLauncher.start(getContext(), feed));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * 9 / 16);
    }
}
