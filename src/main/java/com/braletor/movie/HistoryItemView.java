/*
 * Row view for one watched episode: a fixed 110x62dp cover with a thin progress bar and a duration
 * label over its lower edge, and to its right a title line with a watched-percent line beneath.
 * setData stores the record, loads the cover asynchronously through Coil, sets the title and then
 * calls updateProgress, which can also run alone to refresh progress and duration. Measuring and
 * layout are done by hand: the text children get the width left after the cover, and their
 * positions depend on children placed earlier in onLayout. A click opens the stored episode
 * through OpenDramaClickListener.
 */
package com.braletor.movie;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drama.movie.love.R;

import java.util.Arrays;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewFactoryKt;
import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewClickUtils;
import coins.EpisodeRecord;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;
import app.ui.view.ViewsKt;
import coil.Coil;
import coil.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryItemView extends ViewGroup {
    public final AppCompatImageView cover = ViewFactoryKt.createImageView(this, ViewsKt.dpToPx(110), ViewsKt.dpToPx(62), CoverImageStyler.INSTANCE, 4);
    /**
     * Null until setData runs; OpenDramaClickListener reads it at click time and does nothing
     * while it is null.
     */
    public EpisodeRecord data;
    public final AppCompatTextView durationText;
    public final AppCompatTextView percentText;
    public final ProgressBar progressBar;
    public final AppCompatTextView serialText;

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
        int percentTopMargin = 0;
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        int coverLeftMargin = marginLayoutParams != null ? marginLayoutParams.leftMargin : 0;
        ViewGroup.LayoutParams layoutParams2 = cover.getLayoutParams();
        ViewGroup.MarginLayoutParams coverTopParams = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
        // The cover is placed first, at its own left and top margins, because the progress bar and
        // duration text are positioned from its bottom edge and width.
        ViewExtensionsKt.layoutInGravity(cover, coverLeftMargin, coverTopParams != null ? coverTopParams.topMargin : 0, Gravity.START);
        ViewGroup.LayoutParams layoutParams3 = progressBar.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null;
        // Bottom-aligns the progress bar with the cover: its top is the cover's bottom minus the
        // bar's outer height, and its x is its own left margin.
        ViewExtensionsKt.layoutInGravity(progressBar, marginLayoutParams2 != null ? marginLayoutParams2.leftMargin : 0, cover.getBottom() - ViewExtensionsKt.getOuterHeight(progressBar), Gravity.START);
        // Right-aligns the duration text with the cover's outer right edge and stacks it directly
        // on the progress bar, so the bar must already be laid out.
        ViewExtensionsKt.layoutInGravityStart(durationText, ViewExtensionsKt.getOuterWidth(cover) - ViewExtensionsKt.getOuterWidth(durationText), progressBar.getTop() - ViewExtensionsKt.getOuterHeight(durationText));
        int freeHeight = (bottom - top) - ViewExtensionsKt.getOuterHeight(serialText);
        // Centres the title and percent lines vertically as one block, e.g. a 100px row with a
        // 40px title and a 20px percent line gives (100 - 40 - 20) / 2 = 20 for the title top.
        int textTop = (freeHeight - ViewExtensionsKt.getOuterHeight(percentText)) / 2;
        int outerWidth = ViewExtensionsKt.getOuterWidth(cover);
        ViewGroup.LayoutParams layoutParams4 = serialText.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams3 = layoutParams4 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams4 : null;
        // The title starts to the right of the cover's outer width, plus its own 12dp left margin.
        ViewExtensionsKt.layoutInGravity(serialText, (marginLayoutParams3 != null ? marginLayoutParams3.leftMargin : 0) + outerWidth, textTop, Gravity.START);
        int outerWidth2 = ViewExtensionsKt.getOuterWidth(cover);
        ViewGroup.LayoutParams layoutParams5 = percentText.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams4 = layoutParams5 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams5 : null;
        outerWidth2 += marginLayoutParams4 != null ? marginLayoutParams4.leftMargin : 0;
        int serialBottom = serialText.getBottom();
        ViewGroup.LayoutParams layoutParams6 = percentText.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams5 = layoutParams6 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams6 : null;
        if (marginLayoutParams5 != null) {
            percentTopMargin = marginLayoutParams5.topMargin;
        }
        // The percent line sits under the title's bottom plus its own top margin, so the title has
        // to be laid out before it.
        ViewExtensionsKt.layoutInGravity(percentText, outerWidth2, serialBottom + percentTopMargin, Gravity.START);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(cover, widthMeasureSpec, heightMeasureSpec);
        measureChild(this.progressBar, widthMeasureSpec, heightMeasureSpec);
        measureChild(this.durationText, widthMeasureSpec, heightMeasureSpec);
        // Passing the cover's outer width as width already used leaves the texts only the space
        // right of the cover; this relies on the cover having been measured first.
        measureChildWithMargins(serialText, widthMeasureSpec, ViewExtensionsKt.getOuterWidth(cover), heightMeasureSpec, 0);
        measureChildWithMargins(percentText, widthMeasureSpec, ViewExtensionsKt.getOuterWidth(cover), heightMeasureSpec, 0);
        // The height is the cover's outer height, resolved against the parent's height constraint.
        setMeasuredDimension(widthMeasureSpec, View.resolveSize(ViewExtensionsKt.getOuterHeight(cover), heightMeasureSpec));
    }

    public final void setData(final EpisodeRecord episodeRecord) {
        Intrinsics.checkNotNullParameter(episodeRecord, "r");
        this.data = episodeRecord;
        String dramaCover = episodeRecord.getDramaCover();
        ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(cover.getContext());
        requestBuilder.data(dramaCover);
        requestBuilder.target(cover);
        requestBuilder.crossfade(true);
        // All four cover corners are rounded by 4dp, and crossfade fades the image in when the
        // request completes.
        float radius = ViewsKt.dpToPxFloat(Integer.valueOf(4));
        requestBuilder.transformations(new RoundedCornersTransformation(radius, radius, radius, radius));
        imageLoader.enqueue(requestBuilder.build());
        // The title reads as the formatted episode number followed by a colon and the drama name.
        serialText.setText(getContext().getString(R.string.ep_serial_no, Integer.valueOf(episodeRecord.getSerialNo())));
        serialText.append(": " + episodeRecord.getDramaName());
        updateProgress(episodeRecord);
    }

    public final void updateProgress(EpisodeRecord episodeRecord) {
        Intrinsics.checkNotNullParameter(episodeRecord, "r");
        // Percent watched, truncated by integer division, e.g. 45000 of 90000 ms gives 50. A zero
        // duration shows 0.
        int played = episodeRecord.getDuration() > 0 ? (int) ((episodeRecord.getPlayed() * 100) / episodeRecord.getDuration()) : 0;
        this.progressBar.setProgress(played);
        this.percentText.setText(getContext().getString(R.string.have_watched_percent, Integer.valueOf(played)));
        // The duration in ms becomes hh:mm:ss, or mm:ss under an hour; e.g. 3725000 ms is 3725 s,
        // giving 05 s, 62 min in total, so 02 min and 1 h, shown as 01:02:05, while 90000 ms shows
        // 01:30.
        int totalSeconds = (int) (episodeRecord.getDuration() / 1000);
        int seconds = totalSeconds % 60;
        int totalMinutes = totalSeconds / 60;
        int minutes = totalMinutes % 60;
        int hours = totalMinutes / 60;
        String format;
        if (hours <= 0) {
            format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
        } else {
            format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
        }
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        durationText.setText(format);
    }

    public HistoryItemView(Context context) {
        super(context);
        int width = ViewsKt.dpToPx(100);
        int height = ViewsKt.dpToPx(4);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(width, height);
        // A horizontal progress bar 100dp wide and 4dp high, starting at 0 until updateProgress
        // sets it.
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(marginLayoutParams);
        // A 21dp left margin places the bar over the cover, which starts after a 16dp margin.
        ViewMarginUtils.setMargins(progressBar, ViewsKt.dpToPx(21), 0, 0, ViewsKt.dpToPx(6), 6);
        progressBar.setProgressDrawable(ViewExtensionsKt.getThemeDrawable(progressBar, R.drawable.bg_progressbar_history));
        progressBar.setProgress(0);
        addView(progressBar);
        this.progressBar = progressBar;
        this.durationText = ViewFactoryKt.createTextView(this, 0, 0, DurationTextStyler.INSTANCE, 7);
        this.serialText = ViewFactoryKt.createTextView(this, 0, 0, TitleTextStyler.INSTANCE, 7);
        this.percentText = ViewFactoryKt.createTextView(this, 0, 0, PercentTextStyler.INSTANCE, 7);
        // Clicks anywhere on the row open the episode held in data.
        ViewClickUtils.setClickHandler(this, new OpenDramaClickListener(context, this));
    }
}
