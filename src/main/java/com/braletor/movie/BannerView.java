/*
 * Builds a full-width home-page banner: a center-cropped image, a dark strip across the top, a
 * title pinned to the bottom with its own dark gradient, and a play icon at the bottom end. Each
 * child is created through ViewFactoryKt with a singleton configurer that sets its look once. The
 * code that binds the banner writes record and position directly. A tap then opens VideoActivity
 * for that record and logs the slot and id. The banner takes its height from the image, and
 * onLayout places the other children over it from the top or bottom edge.
 */
package com.braletor.movie;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import analytics.Analytics;

import coins.DramaRecord;

import com.drama.movie.love.R;

import kotlin.Unit;

import app.ui.view.ViewsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewFactoryKt;
import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewClickUtils;

/** 自定义轮播组件视图 */
public final class BannerView extends ViewGroup {
    /**
     * Drawn at the top start corner, and the only child whose measured height decides the banner's
     * height.
     */
    public final AppCompatImageView imageView;
    public final View overlay;
    public final AppCompatTextView titleView;
    public final AppCompatImageView playIcon;
    /**
     * Read only at tap time; if it is still null, VideoLauncher.start returns without opening
     * anything and the analytics label ends in "null".
     */
    public DramaRecord record;
    /**
     * Zero-based slot, -1 until assigned; the click label adds one, so an unassigned banner logs a
     * leading 0.
     */
    public int position = -1;

    public BannerView(Context context) {
        super(context);
        this.imageView = ViewFactoryKt.createImageView(
                this,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                BannerImageConfigurer.INSTANCE,
                4
        );
        // Top strip 88 high (via dpToPx) over the image, shaded by the top-to-bottom gradient set in
        // OverlayConfigurer.
        this.overlay = ViewFactoryKt.createView(
                this,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewsKt.dpToPx(88),
                OverlayConfigurer.INSTANCE
        );
        // Same width as the banner and 144 high (via dpToPx); onLayout puts its bottom on the
        // banner's bottom, so the text and its gradient sit along the lower edge.
        this.titleView = ViewFactoryKt.createTextView(
                this,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewsKt.dpToPx(144),
                TitleConfigurer.INSTANCE,
                4
        );
        // Placed in the bottom end corner by onLayout, which uses its right margin and outer
        // height for the position.
        this.playIcon = ViewFactoryKt.createImageView(
                this,
                0,
                0,
                PlayIconConfigurer.INSTANCE,
                7
        );
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The handler keeps a reference to this banner rather than its data, so a tap uses
        // whatever record and position hold at that moment.
        ViewClickUtils.setClickHandler(this, new BannerClickHandler(context, this));
    }

    private static final class BannerClickHandler extends Lambda implements Function1 {
        private final Context context;
        private final BannerView banner;

        public BannerClickHandler(Context context, BannerView banner) {
            super(1);
            this.context = context;
            this.banner = banner;
        }

        @Override
        public final Object invoke(Object p0) {
            View it = (View) p0;
            Intrinsics.checkNotNullParameter(it, "it");
            String id;
            // Opens the player first; for a null record this does nothing, but the analytics event
            // below is still sent.
            VideoActivity.VideoLauncher.start(context, banner.record);
            // The label is "<position + 1>#<id>": position 2 with id "abc" gives "3#abc", and
            // StringBuilder appends a null id as the text "null".
            StringBuilder sb = new StringBuilder();
            sb.append(banner.position + 1);
            sb.append('#');
            //记录剧的id
            DramaRecord record = banner.record;
            if (record != null) {
                id = record.getId();
            } else {
                id = null;
            }
            sb.append(id);
            Analytics.track("homepage_banner_click", sb.toString());
            return Unit.INSTANCE;
        }
    }

    private static final class BannerImageConfigurer extends Lambda implements Function1 {
        public static final BannerImageConfigurer INSTANCE = new BannerImageConfigurer();

        public BannerImageConfigurer() {
            super(1);
        }

        @Override
        public final Object invoke(Object p0) {
            ImageView imageView = (ImageView) p0;
            Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
            // CENTER_CROP scales the image until it covers both axes and trims the overflow, so no
            // empty bands appear.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return Unit.INSTANCE;
        }
    }

    private static final class OverlayConfigurer extends Lambda implements Function1 {
        public static final OverlayConfigurer INSTANCE = new OverlayConfigurer();

        public OverlayConfigurer() {
            super(1);
        }

        @Override
        public final Object invoke(Object p0) {
            View view = (View) p0;
            Intrinsics.checkNotNullParameter(view, "$this$view");
            GradientDrawable gradient = new GradientDrawable();
            // Runs from opaque black at the top to #00000000, which has alpha 0, so only the
            // banner's top edge is darkened.
            gradient.setColors(
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#00000000")}
            );
            gradient.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            view.setBackground(gradient);
            return Unit.INSTANCE;
        }
    }

    private static final class TitleConfigurer extends Lambda implements Function1 {
        public static final TitleConfigurer INSTANCE = new TitleConfigurer();

        public TitleConfigurer() {
            super(1);
        }

        @Override
        public final Object invoke(Object p0) {
            TextView textView = (TextView) p0;
            Intrinsics.checkNotNullParameter(textView, "$this$textView");
            // Padding is 16 at the start, 84 at the end and 30 at the bottom (via dpToPx); the
            // wider end side is where onLayout puts the play icon.
            int start = ViewsKt.dpToPx(16);
            int end = ViewsKt.dpToPx(84);
            int bottom = ViewsKt.dpToPx(30);
            textView.setPaddingRelative(start, 0, end, bottom);
            // -1 is 0xFFFFFFFF, opaque white; the size is in sp, the unit setTextSize(float) uses.
            textView.setTextColor(-1);
            textView.setTextSize(20.0F);
            textView.setTypeface(Typeface.create("sans-serif-black", Typeface.NORMAL));
            // Bottom gravity and at most two lines keep the title against the lower edge of its
            // 144-high box. The 4 (via dpToPx) of line spacing is added on top of the plain 1.0
            // multiplier.
            textView.setGravity(Gravity.BOTTOM);
            textView.setMaxLines(2);
            textView.setAllCaps(true);
            textView.setLineSpacing(ViewsKt.dpToPxFloat(4), 1.0F);
            GradientDrawable gradient = new GradientDrawable();
            // The reverse of the overlay: transparent at the top to opaque black at the bottom,
            // behind the white text.
            gradient.setColors(
                    new int[]{Color.parseColor("#00000000"), Color.parseColor("#000000")}
            );
            gradient.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            textView.setBackground(gradient);
            return Unit.INSTANCE;
        }
    }

    private static final class PlayIconConfigurer extends Lambda implements Function1 {
        public static final PlayIconConfigurer INSTANCE = new PlayIconConfigurer();

        public PlayIconConfigurer() {
            super(1);
        }

        @Override
        public final Object invoke(Object p0) {
            ImageView it = (ImageView) p0;
            Intrinsics.checkNotNullParameter(it, "$this$imageView");
            int end = ViewsKt.dpToPx(16);
            int bottom = ViewsKt.dpToPx(32);
            // Sets margins of 16 and 32 (via dpToPx) on the sides named end and bottom here;
            // onLayout reads rightMargin and the outer height when placing the icon.
            ViewMarginUtils.setMargins(it, 0, 0, end, bottom, 3);
            it.setImageResource(R.drawable.ic_banner_play);
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the banner's own specs. Only the image's outer height counts
        // toward the banner's height, clamped by resolveSize: an image 600 tall under an AT_MOST
        // 500 spec gives a banner 500 tall.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(
                widthMeasureSpec,
                View.resolveSize(ViewExtensionsKt.getOuterHeight(this.imageView), heightMeasureSpec)
        );
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Image and overlay share the top start corner; the overlay covers only the first 88 (via
        // dpToPx) of the height.
        ViewExtensionsKt.layoutInGravityStart(this.imageView, 0, 0);
        ViewExtensionsKt.layoutInGravityStart(this.overlay, 0, 0);
        // Title and icon are placed from the bottom up: with a height of 600 and a title outer
        // height of 300, the title's top is at 300.
        int height = bottom - top;
        ViewGroup.LayoutParams params = titleView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        // Layout params without margins fall back to an offset of 0, here and for the icon below.
        if (params instanceof MarginLayoutParams) {
            marginLayoutParams = (MarginLayoutParams) params;
        }
        int titleLeft = marginLayoutParams != null ? marginLayoutParams.leftMargin : 0;
        ViewExtensionsKt.layoutInGravity(
                titleView,
                titleLeft,
                height - ViewExtensionsKt.getOuterHeight(titleView),
                Gravity.START
        );
        params = playIcon.getLayoutParams();
        marginLayoutParams = null;
        if (params instanceof MarginLayoutParams) {
            marginLayoutParams = (MarginLayoutParams) params;
        }
        int iconRight = marginLayoutParams != null ? marginLayoutParams.rightMargin : 0;
        // rightMargin is passed as the horizontal argument together with Gravity.END, and the top
        // is the banner height minus the icon's outer height.
        ViewExtensionsKt.layoutInGravity(
                playIcon,
                iconRight,
                height - ViewExtensionsKt.getOuterHeight(playIcon),
                Gravity.END
        );
    }
}
