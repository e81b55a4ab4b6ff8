package app.movie.ui;

import android.content.Context;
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
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

/**
 * One 86 dp row of the transaction list: icon, title, subtitle, date, right-aligned amount and a
 * bottom divider.
 */
public final class TransactionRecordView extends ViewGroup {
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView dateView;
    public final AppCompatTextView amountView;
    public final View divider;

    public TransactionRecordView(Context context) {
        super(context);
        this.iconView = ViewFactoryKt.createImageView(this, ViewsKt.dpToPx(36), ViewsKt.dpToPx(36), ImageViewInit.instance, 4);
        this.titleView = ViewFactoryKt.createTextView(this, 0, 0, TitleTextInit.instance, 7);
        this.subtitleView = ViewFactoryKt.createTextView(this, 0, 0, SmallGrayTextInit.instance, 7);
        this.dateView = ViewFactoryKt.createTextView(this, 0, 0, TinyGrayTextInit.instance, 7);
        this.amountView = ViewFactoryKt.createTextView(this, 0, 0, AmountTextInit.instance, 7);
        this.divider = ViewFactoryKt.createView(this, -1, ViewsKt.dpToPx(0.5d), DividerInit.instance);
        int height = ViewsKt.dpToPx(86);
        setLayoutParams(new ViewGroup.MarginLayoutParams(-1, height));
    }

    private final void setBonusData(CoinOrder data) {
        AppCompatImageView view = this.iconView;
        ImageLoader queue = Coil.imageLoader(view.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(view.getContext());
        imageRequestBuilder.data(Integer.valueOf(R.drawable.ic_bonus));
        imageRequestBuilder.target(view);
        ImageRequest request = imageRequestBuilder.build();
        queue.enqueue(request);
        this.titleView.setText(R.string.bonus);
        this.subtitleView.setText(R.string.top_up_bonus);
        // Bonus rows show the stored coin count as a gain, e.g. 50 gives "+ 50 Coins".
        this.amountView.setText(String.format("+ %d Coins", Arrays.copyOf(new Object[]{Integer.valueOf(data.getCoin())}, 1)));
    }

    private final void setCoinData(CoinOrder data) {
        AppCompatImageView view = this.iconView;
        ImageLoader queue = Coil.imageLoader(view.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(view.getContext());
        imageRequestBuilder.data(Integer.valueOf(R.drawable.ic_recharge));
        imageRequestBuilder.target(view);
        ImageRequest request = imageRequestBuilder.build();
        queue.enqueue(request);
        this.titleView.setText(R.string.top_up);
        this.subtitleView.setText(R.string.google_play);
        this.amountView.setText(String.format("+ %d Coins", Arrays.copyOf(new Object[]{Integer.valueOf(data.getCoin())}, 1)));
    }

    private final void setConsumeData(CoinOrder data) {
        AppCompatImageView view = this.iconView;
        EpisodeRecord episode = data.getEpisode();
        ImageLoader queue = Coil.imageLoader(view.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(view.getContext());
        // With no episode, the request has null data and only the placeholder colour shows.
        imageRequestBuilder.data(episode != null ? episode.getDramaCover() : null);
        imageRequestBuilder.target(view);
        int width = ViewsKt.dpToPx(36);
        int height = ViewsKt.dpToPx(36);
        Size size = new Size(new Dimension.Pixels(width), new Dimension.Pixels(height));
        // Loads the cover at a fixed 36 dp square, the same as the icon's size, and crops it
        // square.
        imageRequestBuilder.size(size);
        imageRequestBuilder.placeholder(R.color.background_image);
        imageRequestBuilder.transformations(new CropSquareTransformation());
        ImageRequest request = imageRequestBuilder.build();
        queue.enqueue(request);
        EpisodeRecord titleEpisode = data.getEpisode();
        this.titleView.setText(titleEpisode != null ? titleEpisode.getDramaName() : null);
        AppCompatTextView subtitleView = this.subtitleView;
        Context context = getContext();
        Object[] objArr = new Object[1];
        EpisodeRecord serialEpisode = data.getEpisode();
        // With no episode the serial number is null and is formatted into the string as-is.
        objArr[0] = serialEpisode != null ? Integer.valueOf(serialEpisode.getSerialNo()) : null;
        subtitleView.setText(context.getString(R.string.ep_serial_no, objArr));
        // Spending is stored as a negative count and shown negated, e.g. −30 gives "- 30 Coins".
        this.amountView.setText(String.format("- %d Coins", Arrays.copyOf(new Object[]{Integer.valueOf(-data.getCoin())}, 1)));
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        View view = this.iconView;
        ViewGroup.MarginLayoutParams marginLayoutParams;
        int iconMargin;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams2 = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = null;
        }
        int dividerMargin = 0;
        if (marginLayoutParams != null) {
            iconMargin = marginLayoutParams.leftMargin;
        } else {
            iconMargin = 0;
        }
        // The icon is centred vertically: half the row height minus half the icon height.
        ViewExtensionsKt.layoutInGravity(view, iconMargin, (height / 2) - ViewExtensionsKt.getHalfHeight(view), 8388611);
        View view2 = this.titleView;
        int outerHeight = height - ViewExtensionsKt.getOuterHeight(view2);
        View outerHeight2 = this.subtitleView;
        int outerHeight3 = outerHeight - ViewExtensionsKt.getOuterHeight(outerHeight2);
        View view3 = this.dateView;
        // The title, subtitle and date stack is centred vertically: e.g. height 240 with 60+40+30
        // gives a top of (240−130)/2 = 55.
        int outerHeight4 = (outerHeight3 - ViewExtensionsKt.getOuterHeight(view3)) / 2;
        int outerWidth = ViewExtensionsKt.getOuterWidth(view);
        ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams3;
        int titleMargin;
        int subtitleMargin;
        int dateMargin;
        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams3 = (ViewGroup.MarginLayoutParams) layoutParams2;
        } else {
            marginLayoutParams3 = null;
        }
        if (marginLayoutParams3 != null) {
            titleMargin = marginLayoutParams3.leftMargin;
        } else {
            titleMargin = 0;
        }
        // The title starts after the icon's outer width plus its own left margin; subtitle and
        // date take that left edge.
        ViewExtensionsKt.layoutInGravity(view2, titleMargin + outerWidth, outerHeight4, 8388611);
        int left = view2.getLeft();
        int bottom = view2.getBottom();
        ViewGroup.LayoutParams layoutParams3 = outerHeight2.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams4;
        if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams3;
        } else {
            marginLayoutParams4 = null;
        }
        if (marginLayoutParams4 != null) {
            subtitleMargin = marginLayoutParams4.topMargin;
        } else {
            subtitleMargin = 0;
        }
        ViewExtensionsKt.layoutInGravity(outerHeight2, left, bottom + subtitleMargin, 8388611);
        int left2 = view2.getLeft();
        int bottom2 = outerHeight2.getBottom();
        ViewGroup.LayoutParams layoutParams4 = view3.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams5;
        if (layoutParams4 instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams5 = (ViewGroup.MarginLayoutParams) layoutParams4;
        } else {
            marginLayoutParams5 = null;
        }
        if (marginLayoutParams5 != null) {
            dateMargin = marginLayoutParams5.topMargin;
        } else {
            dateMargin = 0;
        }
        ViewExtensionsKt.layoutInGravity(view3, left2, bottom2 + dateMargin, 8388611);
        View view4 = this.amountView;
        ViewGroup.LayoutParams layoutParams5 = view4.getLayoutParams();
        if (layoutParams5 instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams5;
        }
        // 8388613 is Gravity.END; the amount is right-aligned and vertically centred.
        ViewExtensionsKt.layoutInGravity(view4, marginLayoutParams2 != null ? marginLayoutParams2.rightMargin : 0, (height / 2) - ViewExtensionsKt.getHalfHeight(view4), 8388613);
        View view5 = this.divider;
        ViewGroup.LayoutParams layoutParams6 = view5.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams6 = layoutParams6 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams6 : null;
        if (marginLayoutParams6 != null) {
            dividerMargin = marginLayoutParams6.leftMargin;
        }
        // The divider sits on the bottom edge, inset by its left margin so it begins past the
        // icon.
        ViewExtensionsKt.layoutInGravity(view5, dividerMargin, height - ViewExtensionsKt.getOuterHeight(view5), 8388611);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Sequence<View> views = ViewGroupKt.getChildren(this);
        MeasureFilter filter = new MeasureFilter(this);
        FilteringSequence sequence = new FilteringSequence<>(views, filter);
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            measureChild((View) iterator.next(), widthMeasureSpec, heightMeasureSpec);
        }
        AppCompatTextView titleView = this.titleView;
        int outerWidth = ViewExtensionsKt.getOuterWidth(this.iconView);
        // The title width is reduced by the icon and amount widths, so those two must be measured
        // first by the loop above.
        measureChildWithMargins(titleView, widthMeasureSpec, ViewExtensionsKt.getOuterWidth(this.amountView) + outerWidth, heightMeasureSpec, 0);
        measureChildWithMargins(this.divider, widthMeasureSpec, 0, heightMeasureSpec, 0);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setData(CoinOrder record) {
        Intrinsics.checkNotNullParameter(record, "record");
        int type = record.getType();
        // Type 0 is a top-up and type 1 a bonus; any other value is treated as a spend.
        if (type != 0) {
            if (type != 1) {
                setConsumeData(record);
            } else {
                setBonusData(record);
            }
        } else {
            setCoinData(record);
        }
        // Time is read as epoch milliseconds and formatted in the device's default locale.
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
            return Boolean.valueOf((Intrinsics.areEqual(it, this.owner.titleView) || Intrinsics.areEqual(it, this.owner.divider)) ? false : true);
        }
    }
}
