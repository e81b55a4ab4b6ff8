/*
 * Draws one movie row, full width and 80dp tall. It holds a rounded cover on the left with a dark
 * scrim over its lower part, the title beside it, and an auto-unlock toggle at the right edge. The
 * constructor creates the four children with their init lambdas. onMeasure gives the title the
 * width left after the cover and the toggle, and onLayout centers each child vertically. setData
 * binds a DramaRecord: it stores it, sets the title, starts an asynchronous Coil load of the
 * cover, and sets the toggle's selected state.
 */
package app.movie.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewGroupKt;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewFactoryKt;
import app.ui.view.ViewsKt;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;
import coins.DramaRecord;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import sequences.FilteringSequence;

public final class MovieCardView extends ViewGroup {
    public final AppCompatImageView coverImage;
    public final AppCompatImageView autoUnlockButton;
    public final View scrimView;
    public final AppCompatTextView titleText;
    /**
     * The record last passed to setData; it stays null until setData is first called.
     */
    public DramaRecord movie;

    public MovieCardView(Context context) {
        super(context);
        this.coverImage = ViewFactoryKt.createImageView(this, ViewsKt.dpToPx(110), ViewsKt.dpToPx(62), CardCoverInit.instance, 4);
        this.scrimView = ViewFactoryKt.createView(this, ViewsKt.dpToPx(110), ViewsKt.dpToPx(32), CardScrimInit.instance);
        this.titleText = ViewFactoryKt.createTextView(this, 0, 0, CardTitleInit.instance, 7);
        this.autoUnlockButton = ViewFactoryKt.createImageView(this, ViewsKt.dpToPx(44), ViewsKt.dpToPx(44), new CardAutoUnlockInit(context, this), 4);
        // The card sets its own layout params, full width and 80dp tall.
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewsKt.dpToPx(80)));
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Sequence<View> children = ViewGroupKt.getChildren(this);
        // Skips the title, which is measured below with the remaining width.
        final class NotTitlePredicate extends Lambda implements Function1 {
            NotTitlePredicate() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                View child = (View) obj;
                Intrinsics.checkNotNullParameter(child, "it");
                return !Intrinsics.areEqual(child, MovieCardView.this.titleText);
            }
        }
        // Every child except the title is measured first, so the cover's and toggle's widths are
        // known when the title is measured.
        FilteringSequence filtered = new FilteringSequence<>(children, new NotTitlePredicate());
        Iterator iterator = filtered.iterator();
        while (iterator.hasNext()) {
            measureChild((View) iterator.next(), heightMeasureSpec, widthMeasureSpec);
        }
        int coverWidth = ViewExtensionsKt.getOuterWidth(this.coverImage);
        // The cover's and toggle's outer widths are passed as width already used, so the title
        // wraps, within its two-line limit, in the space between them. measureChildWithMargins
        // also takes off the title's own margins.
        measureChildWithMargins(titleText, widthMeasureSpec, ViewExtensionsKt.getOuterWidth(this.autoUnlockButton) + coverWidth, heightMeasureSpec, 0);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Half the card's height; each child's top is this value minus half of its height, which
        // centers it. For an 80dp card, a 44dp toggle starts at 40 - 22 = 18dp.
        int centerY = (bottom - top) / 2;
        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        ViewExtensionsKt.layoutInGravity(coverImage, marginLayoutParams != null ? marginLayoutParams.leftMargin : 0, centerY - ViewExtensionsKt.getHalfHeight(coverImage), Gravity.START);
        ViewGroup.LayoutParams layoutParams2 = scrimView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
        // The scrim's top is the cover's bottom minus the scrim's outer height, so its bottom
        // lines up with the cover's bottom.
        ViewExtensionsKt.layoutInGravity(scrimView, marginLayoutParams2 != null ? marginLayoutParams2.leftMargin : 0, coverImage.getBottom() - ViewExtensionsKt.getOuterHeight(scrimView), Gravity.START);
        int outerWidth = ViewExtensionsKt.getOuterWidth(coverImage);
        ViewGroup.LayoutParams layoutParams3 = titleText.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams3 = layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null;
        // The title starts after the cover's outer width plus the title's own left margin.
        ViewExtensionsKt.layoutInGravity(titleText, outerWidth + (marginLayoutParams3 != null ? marginLayoutParams3.leftMargin : 0), centerY - ViewExtensionsKt.getHalfHeight(titleText), Gravity.START);
        ViewGroup.LayoutParams layoutParams4 = autoUnlockButton.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams4 = layoutParams4 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams4 : null;
        // The toggle is offset by its right margin.
        ViewExtensionsKt.layoutInGravity(autoUnlockButton, marginLayoutParams4 != null ? marginLayoutParams4.rightMargin : 0, centerY - ViewExtensionsKt.getHalfHeight(autoUnlockButton), Gravity.END);
    }

    public final void setData(DramaRecord record) {
        Intrinsics.checkNotNullParameter(record, "record");
        this.movie = record;
        this.titleText.setText(record.getName());
        String coverUrl = record.getCoverUrl();
        // Coil fetches the URL and sets the result on coverImage asynchronously. Crossfade fades
        // the image in, and the transformation rounds all four corners by 5dp.
        ImageLoader imageLoader = Coil.imageLoader(coverImage.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(coverImage.getContext());
        builder.data(coverUrl);
        builder.target(coverImage);
        builder.crossfade(true);
        float radius = ViewsKt.dpToPxFloat(5);
        builder.transformations(new RoundedCornersTransformation(radius, radius, radius, radius));
        imageLoader.enqueue(builder.build());
        // The selected state drives the selector drawable set up in CardAutoUnlockInit.
        this.autoUnlockButton.setSelected(record.getAutoUnlock());
    }
}
