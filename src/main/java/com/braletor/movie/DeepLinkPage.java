/*
 * Builds a deep-link popup card: a close button at the top end, a cover background below it, a
 * poster centered and bottom-aligned inside the cover, and a watch button underneath. The host
 * calls setDrama to store the drama and start loading its cover into the poster. It calls
 * setDismissCallback to be told when the watch button has opened the video. At tap time
 * DeepLinkCardClickHandler reads record and dismissCallback from this page. The size comes from
 * the cover's width and the three stacked heights, and onLayout places every child relative to the
 * close button and the cover.
 */
package com.braletor.movie;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import coins.DramaRecord;

import com.drama.movie.love.R;

import kotlin.Unit;

import app.ui.view.ViewsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import coil.Coil;
import coil.ImageLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import coil.request.ImageRequest;

import coil.transform.RoundedCornersTransformation;

import app.ui.view.ViewBackgroundUtils;
import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewFactoryKt;
import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewClickUtils;

/** 深度链接弹窗视图 */
public final class DeepLinkPage extends ViewGroup {
    public final AppCompatImageView closeButton;
    public final AppCompatImageView coverImage;
    public final AppCompatImageView poster;
    public final AppCompatTextView watchButton;
    /**
     * Stays null until setDrama, and until then the watch button ignores taps.
     */
    public DramaRecord record;
    /**
     * Starts as a no-op so the watch handler can always invoke it, even before a host sets one.
     */
    public Function0<Unit> dismissCallback;

    public DeepLinkPage(Context context) {
        super(context);
        this.dismissCallback = NoOpCallback.INSTANCE;
        this.closeButton = ViewFactoryKt.createImageView(
                this,
                0,
                0,
                new Function1() {

                    @Override
                    public final Object invoke(Object p0) {
                        ImageView it = (ImageView) p0;
                        Intrinsics.checkNotNullParameter(it, "$this$imageView");
                        // The 12 (via dpToPx) of padding on every side makes the view larger than
                        // the icon it draws.
                        int padding = ViewsKt.dpToPx(12);
                        it.setPadding(padding, padding, padding, padding);
                        it.setImageResource(R.drawable.deep_link_close);
                        // The listener is handed the whole page rather than the icon.
                        ViewClickUtils.setClickHandler(
                                it,
                                new CardCloseClickListener(DeepLinkPage.this)
                        );
                        return Unit.INSTANCE;
                    }
                },
                7
        );
        // onMeasure uses this view's outer width as the width of the whole page.
        this.coverImage = ViewFactoryKt.createImageView(
                this,
                0,
                0,
                CoverImageConfigurer.INSTANCE,
                7
        );
        // Fixed 218 x 123 (via dpToPx); centered on the cover and bottom-aligned with it in
        // onLayout.
        this.poster = ViewFactoryKt.createImageView(
                this,
                ViewsKt.dpToPx(218),
                ViewsKt.dpToPx(123),
                PosterConfigurer.INSTANCE,
                4
        );
        // Fixed 278 x 52 (via dpToPx); placed below the cover in onLayout.
        this.watchButton = ViewFactoryKt.createTextView(
                this,
                ViewsKt.dpToPx(278),
                ViewsKt.dpToPx(52),
                new WatchButtonConfigurer(),
                4
        );
    }

    /**
     * Shared do-nothing default for dismissCallback, returning Unit.
     */
    private static final class NoOpCallback extends Lambda implements Function0 {
        public static final NoOpCallback INSTANCE = new NoOpCallback();

        public NoOpCallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Not static, because it hands the enclosing page to DeepLinkCardClickHandler; each page
     * builds its own instance.
     */
    private final class WatchButtonConfigurer extends Lambda implements Function1 {

        public WatchButtonConfigurer() {
            super(1);
        }

        @Override
        public final Object invoke(Object p0) {
            TextView textView = (TextView) p0;
            Intrinsics.checkNotNullParameter(textView, "$this$textView");
            int top = ViewsKt.dpToPx(24);
            // Top margin of 24 (via dpToPx); onLayout adds it to the cover's bottom to place the
            // button.
            ViewMarginUtils.setMargins(textView, 0, top, 0, 0, 13);
            textView.setText(R.string.watch_now);
            textView.setTextSize(19.0F);
            textView.setTextColor(-1);
            textView.setTypeface(Typeface.create("sans-serif-black", Typeface.NORMAL));
            textView.setGravity(Gravity.CENTER);
            // The radius of 26 is half the button's 52 height (via dpToPx), so both ends are fully
            // rounded; the fill is the theme's brand color.
            float radius = ViewsKt.dpToPxFloat(26);
            int brandColor = ViewExtensionsKt.getThemeColor(textView, R.color.brand);
            ViewBackgroundUtils.roundedBackground(textView, radius, 0, null, brandColor, 6);
            ViewClickUtils.setClickHandler(textView, new DeepLinkCardClickHandler(DeepLinkPage.this));
            return Unit.INSTANCE;
        }
    }

    private static final class CoverImageConfigurer extends Lambda implements Function1 {
        public static final CoverImageConfigurer INSTANCE = new CoverImageConfigurer();

        public CoverImageConfigurer() {
            super(1);
        }

        @Override
        public final Object invoke(Object p0) {
            ImageView it = (ImageView) p0;
            Intrinsics.checkNotNullParameter(it, "$this$imageView");
            int top = ViewsKt.dpToPx(8);
            // The top margin of 8 (via dpToPx) is the gap onLayout leaves between the close
            // button's bottom and the cover.
            ViewMarginUtils.setMargins(it, 0, top, 0, 0, 13);
            it.setBackgroundResource(R.drawable.bg_deep_link);
            return Unit.INSTANCE;
        }
    }

    private static final class PosterConfigurer extends Lambda implements Function1 {
        public static final PosterConfigurer INSTANCE = new PosterConfigurer();

        public PosterConfigurer() {
            super(1);
        }

        @Override
        public final Object invoke(Object p0) {
            ImageView it = (ImageView) p0;
            Intrinsics.checkNotNullParameter(it, "$this$imageView");
            int bottom = ViewsKt.dpToPx(30);
            // Bottom margin of 30 (via dpToPx); onLayout sets the poster's top to the cover's
            // bottom minus its outer height.
            ViewMarginUtils.setMargins(it, 0, 0, 0, bottom, 7);
            // The theme's image-background color shows wherever the loaded image does not cover
            // the view.
            int backgroundColor = ViewExtensionsKt.getThemeColor(it, R.color.background_image);
            it.setBackgroundColor(backgroundColor);
            it.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the cover's outer width, and height stacks the close button, cover and watch
        // button. With outer heights of 48, 400 and 180 the wanted height is 628, which
        // resolveSize cuts to 500 under an AT_MOST 500 spec.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = ViewExtensionsKt.getOuterWidth(coverImage);
        width = View.resolveSize(width, widthMeasureSpec);
        int height = ViewExtensionsKt.getOuterHeight(closeButton);
        int measuredHeight = ViewExtensionsKt.getOuterHeight(coverImage) + height;
        setMeasuredDimension(
                width,
                View.resolveSize(ViewExtensionsKt.getOuterHeight(watchButton) + measuredHeight, heightMeasureSpec)
        );
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View view = closeButton;
        int margin = 0;
        // Close button goes in the top end corner, and its bottom is the anchor for the cover.
        ViewExtensionsKt.layoutInGravity(view, 0, 0, Gravity.END);
        View view0 = coverImage;
        ViewGroup.LayoutParams params0 = view0.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (params0 instanceof MarginLayoutParams) {
            marginLayoutParams = (MarginLayoutParams) params0;
        }
        // The cover sits at its own left margin horizontally, and vertically at the close button's
        // bottom plus the cover's top margin.
        int left0 = marginLayoutParams != null ? marginLayoutParams.leftMargin : 0;
        int bottom0 = view.getBottom();
        params0 = view0.getLayoutParams();
        marginLayoutParams = null;
        if (params0 instanceof MarginLayoutParams) {
            marginLayoutParams = (MarginLayoutParams) params0;
        }
        int margin1 = marginLayoutParams != null ? marginLayoutParams.topMargin : 0;
        ViewExtensionsKt.layoutInGravity(view0, left0, bottom0 + margin1, Gravity.START);
        // The poster is centered on the cover: with cover left 0, right 800 and poster half width
        // 300, x = 800 / 2 - 300 = 100. Despite its name, bottom1 holds that x value.
        AppCompatImageView imageView = poster;
        int left1 = view0.getLeft();
        int right0 = view0.getRight();
        int margin2 = left1 + right0;
        int halfWidth = ViewExtensionsKt.getHalfWidth(imageView);
        int bottom1 = ((margin2 / 2) - halfWidth);
        // The top is the cover's bottom minus the poster's outer height, which lines the two
        // bottoms up.
        ViewExtensionsKt.layoutInGravity(
                imageView,
                bottom1,
                view0.getBottom() - ViewExtensionsKt.getOuterHeight(imageView),
                Gravity.START
        );
        // The watch button is centered on the cover the same way and placed below it by its top
        // margin. The offset stays 0 if its params carry no margins.
        AppCompatTextView textView = watchButton;
        left1 = view0.getLeft();
        right0 = view0.getRight();
        margin2 = (left1 + right0) / 2;
        halfWidth = ViewExtensionsKt.getHalfWidth(textView);
        left1 = (margin2 - halfWidth);
        bottom1 = view0.getBottom();
        ViewGroup.LayoutParams params1 = textView.getLayoutParams();
        marginLayoutParams = null;
        if (params1 instanceof MarginLayoutParams) {
            marginLayoutParams = (MarginLayoutParams) params1;
        }
        if (marginLayoutParams != null) {
            margin = marginLayoutParams.topMargin;
        }
        ViewExtensionsKt.layoutInGravity(textView, left1, bottom1 + margin, Gravity.START);
    }

    /**
     * Rejects null and replaces the no-op default; the watch handler calls it right after opening
     * the video.
     */
    public final void setDismissCallback(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        dismissCallback = callback;
    }

    /** 设置深度链接的剧集数据 */
    public final void setDrama(DramaRecord record) {
        // A null record fails at once; the stored record is what the watch button later opens.
        Intrinsics.checkNotNullParameter(record, "record");
        this.record = record;
        AppCompatImageView imageView = poster;
        String coverUrl = record.getCoverUrl();
        // Coil's shared image loader for this view's context.
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(coverUrl);
        builder.target(imageView);
        builder.crossfade(true);
        // The cover loads into the poster with a crossfade and the same 10 (via dpToPx) radius on
        // all four corners.
        float px = ViewsKt.dpToPxFloat(10);
        builder.transformations(
                new RoundedCornersTransformation(px, px, px, px)
        );
        // enqueue returns at once and the poster is filled later, when the request completes.
        imageLoader.enqueue(builder.build());
    }
}
