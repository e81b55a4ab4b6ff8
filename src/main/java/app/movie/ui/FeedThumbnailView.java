/*
 * Shows a drama's cover as one feed row, sized only from the width it is given. A tap opens a
 * bottom sheet holding a DramaCardLayout for the bound feed, and the card gets a
 * DismissSheetAction so it can close that sheet.
 */
package app.movie.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.braletor.movie.DramaCardLayout;
import com.drama.movie.love.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import coins.DramaRecord;

/** A feed row of the Home list: the drama's cover at the covers' 16:9 shape; a tap shows the drama's card (Play, Star). */
public final class FeedThumbnailView extends AppCompatImageView {
    public int position;
    public DramaRecord feed;

    public FeedThumbnailView(Context context) {
        super(context);
        setBackgroundResource(R.color.background_image);
        // Each tap builds a new sheet and card, so the card shows whatever feed is bound at the
        // moment of the tap.
        setOnClickListener(view -> {
            BottomSheetDialog sheet = new BottomSheetDialog(getContext());
            DramaCardLayout card = new DramaCardLayout(getContext());
            card.setDrama(feed);
            // The card needs a way to close its own sheet; DismissSheetAction wraps this sheet for
            // that.
            card.setDismissCallback(new DismissSheetAction(sheet));
            sheet.setContentView(card);
            sheet.show();
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored and the height is derived from the width with integer
        // division. For example, a width of 1080 gives 1080 * 9 / 16 = 607.
        setMeasuredDimension(width, width * 9 / 16);
    }
}
