/*
 * Builds AppCompat text and image views, plain views, progress bars and recycler views with linear
 * layout for a given parent. Each view gets the parent's context and MarginLayoutParams of the
 * chosen size, and is passed to a caller block for setup. Only after that can it be added to the
 * parent. The mask overloads turn the default bits into sizes and an add flag before doing the
 * same work, and the mask text-view overload delegates to the boolean one.
 */
package app.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// In the methods taking a trailing int, its bits select defaults: 1 for the width,
// 2 for the height, and 4 adds the new view to the group.
public final class ViewFactoryKt {

    public static final AppCompatTextView createTextView(ViewGroup viewGroup, int width, int height, boolean addToViewGroup, Function1<? super TextView, Unit> initBlock) {
        // The null attribute set means no XML attributes are applied; any further setup comes from
        // initBlock.
        AppCompatTextView textView = new AppCompatTextView(viewGroup.getContext(), null);
        textView.setLayoutParams(new ViewGroup.MarginLayoutParams(width, height));
        // The block runs before addView, so the view is configured before the parent receives it.
        // A block that adds the view itself would conflict with the add below when addToViewGroup
        // is true.
        initBlock.invoke(textView);
        if (addToViewGroup) {
            viewGroup.addView(textView);
        }
        return textView;
    }

    public static View createView(ViewGroup viewGroup, int width, int height, Function1 initBlock) {
        View view = new View(viewGroup.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(width, height));
        initBlock.invoke(view);
        // Unlike the other builders, this one always adds the view to the group.
        viewGroup.addView(view);
        return view;
    }

    public static ProgressBar createProgressBar(ViewGroup viewGroup, int width, int height, Function1 init, int flags) {
        int layoutWidth;
        int layoutHeight;
        // The 48 is in dp and is converted to pixels only for dimensions whose default bit is set;
        // explicit sizes are used as given, in pixels.
        int defaultSize = 48;
        if ((flags & 1) != 0) {
            layoutWidth = ViewsKt.dpToPx(defaultSize);
        } else {
            layoutWidth = width;
        }
        if ((flags & 2) != 0) {
            layoutHeight = ViewsKt.dpToPx(defaultSize);
        } else {
            layoutHeight = height;
        }
        boolean addToViewGroup = (flags & 4) != 0;
        ProgressBar progressBar = new ProgressBar(viewGroup.getContext());
        progressBar.setLayoutParams(new ViewGroup.MarginLayoutParams(layoutWidth, layoutHeight));
        init.invoke(progressBar);
        if (addToViewGroup) {
            viewGroup.addView(progressBar);
        }
        return progressBar;
    }

    public static AppCompatImageView createImageView(ViewGroup viewGroup, int width, int height, Function1 initBlock, int mask) {
        int layoutWidth;
        int layoutHeight;
        // Wrap content is the default size for images.
        if ((mask & 1) != 0) {
            layoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutWidth = width;
        }
        if ((mask & 2) != 0) {
            layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutHeight = height;
        }
        boolean addToViewGroup = (mask & 4) != 0;
        AppCompatImageView appCompatImageView = new AppCompatImageView(viewGroup.getContext(), null);
        appCompatImageView.setLayoutParams(new ViewGroup.MarginLayoutParams(layoutWidth, layoutHeight));
        // The CENTER scale type is set before initBlock runs, so the block can override it.
        appCompatImageView.setScaleType(ImageView.ScaleType.CENTER);
        initBlock.invoke(appCompatImageView);
        if (addToViewGroup) {
            viewGroup.addView(appCompatImageView);
        }
        return appCompatImageView;
    }

    public static AppCompatTextView createTextView(ViewGroup viewGroup, int width, int height, Function1 initBlock, int mask) {
        // Bits 1 and 2 replace the given size with WRAP_CONTENT, and bit 4 becomes the boolean add
        // flag of the other overload.
        if ((mask & 1) != 0) {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if ((mask & 2) != 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return createTextView(viewGroup, width, height, (mask & 4) != 0, initBlock);
    }

    public static RecyclerView createRecyclerView(ViewGroup viewGroup, int width, int height, Function1 init, int flags) {
        int layoutWidth;
        int layoutHeight;
        if ((flags & 1) != 0) {
            // Match parent is the default size for lists, unlike the wrap content used by image
            // and text views.
            layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutWidth = width;
        }
        if ((flags & 2) != 0) {
            layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutHeight = height;
        }
        boolean addToViewGroup = (flags & 4) != 0;
        RecyclerView recyclerView = new RecyclerView(viewGroup.getContext(), null);
        recyclerView.setLayoutParams(new ViewGroup.MarginLayoutParams(layoutWidth, layoutHeight));
        // The layout manager takes the RecyclerView's context, which is the parent's. Because init
        // runs after the manager is set, the block can replace it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());

        recyclerView.setLayoutManager(linearLayoutManager);

        init.invoke(recyclerView);
        if (addToViewGroup) {
            viewGroup.addView(recyclerView);
        }
        return recyclerView;
    }
}
