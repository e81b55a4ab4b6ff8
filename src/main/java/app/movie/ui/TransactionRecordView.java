/*
 * One row of the coin transaction list, 86 dp tall, with an icon, a title, a subtitle, a date, an
 * amount and a bottom divider, each styled by one of the shared init lambdas. setData picks what
 * to show from the record's type. Top-ups and bonuses get fixed icons and strings, spends get the
 * episode's drama cover, name and serial number, and the date line is filled for every type.
 * onMeasure sizes the title after the others so it fits between icon and amount. onLayout stacks
 * title, subtitle and date as a vertically centred block beside the icon.
 */
package app.movie.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewGroupKt;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewFactoryKt;
import app.ui.view.ViewsKt;

import coins.EpisodeRecord;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Dimension;
import coil.size.Size;

import com.drama.movie.love.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;

import sequences.FilteringSequence;
import transform.CropSquareTransformation;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;

public final class TransactionRecordView extends ViewGroup {
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView dateView;
    public final AppCompatTextView amountView;
    public final View divider;

    public TransactionRecordView(Context context) {
        super(context);
        // The icon is a fixed 36 dp square; ImageViewInit adds its 16 dp left margin.
        this.iconView = ViewFactoryKt.createImageView(this, ViewsKt.dpToPx(36), ViewsKt.dpToPx(36), ImageViewInit.instance, 4);
        this.titleView = ViewFactoryKt.createTextView(this, 0, 0, TitleTextInit.instance, 7);
        this.subtitleView = ViewFactoryKt.createTextView(this, 0, 0, SmallGrayTextInit.instance, 7);
        this.dateView = ViewFactoryKt.createTextView(this, 0, 0, TinyGrayTextInit.instance, 7);
        this.amountView = ViewFactoryKt.createTextView(this, 0, 0, AmountTextInit.instance, 7);
        // Full width and half a dp tall; DividerInit insets it 70 dp from the left.
        this.divider = ViewFactoryKt.createView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewsKt.dpToPx(0.5d), DividerInit.instance);
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewsKt.dpToPx(86)));
    }

    /**
     * Bonus rows get a fixed bonus icon and strings, with the coin count shown as a gain: 50
     * becomes "+ 50 Coins".
     */
    private final void setBonusData(CoinOrder data) {
        ImageLoader imageLoader = Coil.imageLoader(iconView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(iconView.getContext());
        imageRequestBuilder.data(Integer.valueOf(R.drawable.ic_bonus));
        imageRequestBuilder.target(iconView);
        ImageRequest request = imageRequestBuilder.build();
        // Because the fixed icon also goes through Coil on the same target, it supersedes any
        // cover request still pending from an earlier setData call on this view.
        imageLoader.enqueue(request);
        this.titleView.setText(R.string.bonus);
        this.subtitleView.setText(R.string.top_up_bonus);
        this.amountView.setText(String.format("+ %d Coins", data.getCoin()));
    }

    private final void setCoinData(CoinOrder data) {
        ImageLoader imageLoader = Coil.imageLoader(iconView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(iconView.getContext());
        imageRequestBuilder.data(Integer.valueOf(R.drawable.ic_recharge));
        imageRequestBuilder.target(iconView);
        ImageRequest request = imageRequestBuilder.build();
        imageLoader.enqueue(request);
        this.titleView.setText(R.string.top_up);
        this.subtitleView.setText(R.string.google_play);
        this.amountView.setText(String.format("+ %d Coins", data.getCoin()));
    }

    private final void setConsumeData(CoinOrder data) {
        // A spend without an episode still renders: the image data, the title and the serial
        // number argument all fall back to null.
        EpisodeRecord episode = data.getEpisode();
        ImageLoader imageLoader = Coil.imageLoader(iconView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(iconView.getContext());
        imageRequestBuilder.data(episode != null ? episode.getDramaCover() : null);
        imageRequestBuilder.target(iconView);
        int width = ViewsKt.dpToPx(36);
        int height = ViewsKt.dpToPx(36);
        // Requesting the 36 dp icon size and cropping to a square keeps the cover matching the
        // fixed icon box; the placeholder color shows until it loads.
        Size size = new Size(new Dimension.Pixels(width), new Dimension.Pixels(height));
        imageRequestBuilder.size(size);
        imageRequestBuilder.placeholder(R.color.background_image);
        imageRequestBuilder.transformations(new CropSquareTransformation());
        ImageRequest request = imageRequestBuilder.build();
        imageLoader.enqueue(request);
        EpisodeRecord titleEpisode = data.getEpisode();
        this.titleView.setText(titleEpisode != null ? titleEpisode.getDramaName() : null);
        Object[] formatArgs = new Object[1];
        EpisodeRecord serialEpisode = data.getEpisode();
        formatArgs[0] = serialEpisode != null ? Integer.valueOf(serialEpisode.getSerialNo()) : null;
        this.subtitleView.setText(getContext().getString(R.string.ep_serial_no, formatArgs));
        // The coin value is negated before formatting, so a spend of -30 prints "- 30 Coins".
        this.amountView.setText(String.format("- %d Coins", -data.getCoin()));
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        ViewGroup.MarginLayoutParams iconParams;
        int iconMargin;
        ViewGroup.LayoutParams iconLayoutParams = iconView.getLayoutParams();
        ViewGroup.MarginLayoutParams amountParams = null;
        if (iconLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            iconParams = (ViewGroup.MarginLayoutParams) iconLayoutParams;
        } else {
            iconParams = null;
        }
        int dividerMargin = 0;
        if (iconParams != null) {
            iconMargin = iconParams.leftMargin;
        } else {
            iconMargin = 0;
        }
        // The icon is centred vertically: with a 258 px row and a half height of 54 px, its top is
        // 75.
        ViewExtensionsKt.layoutInGravity(iconView, iconMargin, (height / 2) - ViewExtensionsKt.getHalfHeight(iconView), Gravity.START);
        int heightLessTitle = height - ViewExtensionsKt.getOuterHeight(titleView);
        int heightLessSubtitle = heightLessTitle - ViewExtensionsKt.getOuterHeight(subtitleView);
        // textTop centres the title, subtitle and date block: (258 - 54 - 48 - 42) / 2 = 57 for
        // those outer heights in a 258 px row.
        int textTop = (heightLessSubtitle - ViewExtensionsKt.getOuterHeight(dateView)) / 2;
        int iconWidth = ViewExtensionsKt.getOuterWidth(iconView);
        ViewGroup.LayoutParams titleLayoutParams = titleView.getLayoutParams();
        ViewGroup.MarginLayoutParams titleParams;
        int titleMargin;
        int subtitleMargin;
        int dateMargin;
        if (titleLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            titleParams = (ViewGroup.MarginLayoutParams) titleLayoutParams;
        } else {
            titleParams = null;
        }
        if (titleParams != null) {
            titleMargin = titleParams.leftMargin;
        } else {
            titleMargin = 0;
        }
        // The title starts after the icon's outer width plus its own 16 dp left margin, which also
        // sets the text column for the lines below.
        ViewExtensionsKt.layoutInGravity(titleView, titleMargin + iconWidth, textTop, Gravity.START);
        int titleLeft = titleView.getLeft();
        int titleBottom = titleView.getBottom();
        ViewGroup.LayoutParams subtitleLayoutParams = subtitleView.getLayoutParams();
        ViewGroup.MarginLayoutParams subtitleParams;
        if (subtitleLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            subtitleParams = (ViewGroup.MarginLayoutParams) subtitleLayoutParams;
        } else {
            subtitleParams = null;
        }
        if (subtitleParams != null) {
            subtitleMargin = subtitleParams.topMargin;
        } else {
            subtitleMargin = 0;
        }
        // The subtitle and the date hang from the title's left edge and from the bottom of the
        // line above, spaced by their own top margins of 4 dp and 6 dp.
        ViewExtensionsKt.layoutInGravity(subtitleView, titleLeft, titleBottom + subtitleMargin, Gravity.START);
        int dateLeft = titleView.getLeft();
        int subtitleBottom = subtitleView.getBottom();
        ViewGroup.LayoutParams dateLayoutParams = dateView.getLayoutParams();
        ViewGroup.MarginLayoutParams dateParams;
        if (dateLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            dateParams = (ViewGroup.MarginLayoutParams) dateLayoutParams;
        } else {
            dateParams = null;
        }
        if (dateParams != null) {
            dateMargin = dateParams.topMargin;
        } else {
            dateMargin = 0;
        }
        ViewExtensionsKt.layoutInGravity(dateView, dateLeft, subtitleBottom + dateMargin, Gravity.START);
        // The amount's right margin, 16 dp from AmountTextInit, is the offset from the end edge.
        ViewGroup.LayoutParams amountLayoutParams = amountView.getLayoutParams();
        if (amountLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            amountParams = (ViewGroup.MarginLayoutParams) amountLayoutParams;
        }
        // The amount is right-aligned and vertically centred.
        ViewExtensionsKt.layoutInGravity(amountView, amountParams != null ? amountParams.rightMargin : 0, (height / 2) - ViewExtensionsKt.getHalfHeight(amountView), Gravity.END);
        ViewGroup.LayoutParams dividerLayoutParams = divider.getLayoutParams();
        ViewGroup.MarginLayoutParams dividerParams = dividerLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) dividerLayoutParams : null;
        if (dividerParams != null) {
            dividerMargin = dividerParams.leftMargin;
        }
        // The divider's top is the row height minus its outer height, so it sits on the bottom
        // edge, offset by its 70 dp left margin.
        ViewExtensionsKt.layoutInGravity(divider, dividerMargin, height - ViewExtensionsKt.getOuterHeight(divider), Gravity.START);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measureChild accounts for padding but not margins, so these four children get the full
        // spec.
        Sequence<View> views = ViewGroupKt.getChildren(this);
        MeasureFilter filter = new MeasureFilter(this);
        FilteringSequence sequence = new FilteringSequence<>(views, filter);
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            measureChild((View) iterator.next(), widthMeasureSpec, heightMeasureSpec);
        }
        int iconWidth = ViewExtensionsKt.getOuterWidth(this.iconView);
        // The amount must already be measured, since its outer width plus the icon's is reserved:
        // at 1080 px wide with a 156 px icon and a 300 px amount, the title gets at most 624 px
        // less its own margins, and it ellipsizes beyond that.
        measureChildWithMargins(this.titleView, widthMeasureSpec, ViewExtensionsKt.getOuterWidth(this.amountView) + iconWidth, heightMeasureSpec, 0);
        // Measured with margins, the full-width divider loses its 70 dp left inset from the
        // available width.
        measureChildWithMargins(this.divider, widthMeasureSpec, 0, heightMeasureSpec, 0);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Each branch sets the icon, title, subtitle and amount, so calling this again on the same
     * view leaves no text from the previous record.
     */
    public final void setData(CoinOrder record) {
        Intrinsics.checkNotNullParameter(record, "record");
        int type = record.getType();
        // Any type other than a top-up or a bonus is treated as a spend.
        if (type != CoinOrder.TYPE_TOPUP) {
            if (type != CoinOrder.TYPE_BONUS) {
                setConsumeData(record);
            } else {
                setBonusData(record);
            }
        } else {
            setCoinData(record);
        }
        // The time is treated as epoch milliseconds and shown in the default locale and time zone;
        // 0 shows as 01/01/1970 00:00 in UTC.
        this.dateView.setText(new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.getDefault()).format(Long.valueOf(record.getTime())));
    }

    // Children measured plainly; the title and the divider are measured with margins afterwards.
    public static final class MeasureFilter extends Lambda<Boolean> implements Function1<View, Boolean> {
        public final TransactionRecordView owner;

        public MeasureFilter(TransactionRecordView owner) {
            super(1);
            this.owner = owner;
        }

        @Override
        public final Boolean invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Returns false for the title and the divider, so the first loop in onMeasure skips
            // exactly those two.
            return Boolean.valueOf((Intrinsics.areEqual(it, this.owner.titleView) || Intrinsics.areEqual(it, this.owner.divider)) ? false : true);
        }
    }
}
