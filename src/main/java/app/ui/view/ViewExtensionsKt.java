/*
 * Static helpers for Android views: they register window-inset handling that snapshots a view's
 * margins, place an already measured child inside its parent by gravity and layout direction,
 * measure a view together with its margins, and read strings, colors, drawables and theme
 * attributes through the view's context. The layout helpers read only measured sizes, so they
 * belong after the measure pass, such as in a parent's onLayout. No state is kept between calls;
 * each helper works on the view it is given.
 */
package app.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MarginLayoutParamsCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {

    // Bits 2 and 8 of mask fall back to false for top and bottom.
    public static void applyInsetPadding(final View receiver, boolean top, boolean bottom, int mask) {
        if ((mask & 2) != 0) {
            top = false;
        }
        if ((mask & 8) != 0) {
            bottom = false;
        }
        // Left and right are always passed as false, so the caller can choose only top and bottom.
        InsetsFlags insetsFlags = new InsetsFlags(false, top, false, bottom);
        receiver.getPaddingLeft();
        receiver.getPaddingTop();
        receiver.getPaddingRight();
        receiver.getPaddingBottom();
        PaddingState padding = new PaddingState();

        // The view's layout params must be MarginLayoutParams; any other type, or none, throws
        // IllegalArgumentException naming the view.
        ViewGroup.LayoutParams layoutParams = receiver.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }
        if (marginLayoutParams == null) {
            throw new IllegalArgumentException("Invalid view layout params " + receiver);
        }
        // The margins are copied as they stand at registration, so the listener gets those values
        // and not ones set later.
        MarginState margins = new MarginState(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);

        receiver.setOnApplyWindowInsetsListener(new InsetsListener(insetsFlags, padding, margins));
        // Insets are requested at once only when the view is already attached; otherwise the
        // request is left to an attach-state listener.
        if (receiver.isAttachedToWindow()) {
            receiver.requestApplyInsets();
        } else {
            receiver.addOnAttachStateChangeListener(new AttachListener());
        }
    }

    public static final boolean isRtl(View view) {
        // Direction comes from the resource configuration, not from the view's own
        // layoutDirection, so a per-view direction override is not taken into account.
        Resources resources = view.getContext().getResources();
        return resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static final int getHalfWidth(View receiver) {
        // Integer division truncates: a measured width of 101 gives 50.
        return receiver.getMeasuredWidth() / 2;
    }

    public static final int getHalfHeight(View receiver) {
        return receiver.getMeasuredHeight() / 2;
    }

    public static final int getCenterY(View receiver) {
        // Uses the laid-out top and bottom in parent coordinates: top 10 and bottom 31 give 20.
        return (receiver.getTop() + receiver.getBottom()) / 2;
    }

    public static void layoutInGravityStart(View receiver, int left, int top) {
        // The view goes on the start side and flips to the right in RTL.
        layoutInGravity(receiver, left, top, Gravity.START);
    }

    // Places a visible view inside its parent by gravity: CENTER_HORIZONTAL, CENTER_VERTICAL or
    // CENTER center it; any other value aligns to the start or end side depending on layout direction.
    public static final void layoutInGravity(View receiver, int left, int top, int gravity) {
        boolean alignEnd = false;
        // Invisible and gone views are skipped entirely and keep whatever bounds they had.
        if (!(receiver.getVisibility() == View.VISIBLE)) {
            return;
        }
        // With no ViewGroup parent the parent size stays 0, so the centering branches compute a
        // negative offset.
        int parentSize = 0;
        if (gravity == Gravity.CENTER_HORIZONTAL) {
            ViewParent parent = receiver.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                parentSize = viewGroup.getMeasuredWidth();
            }
            // The left argument is ignored here: a parent width of 300 and a child width of 100
            // give a left edge of 100.
            int measuredWidth = (parentSize - receiver.getMeasuredWidth()) / 2;
            receiver.layout(measuredWidth, top, receiver.getMeasuredWidth() + measuredWidth, receiver.getMeasuredHeight() + top);
        } else if (gravity == Gravity.CENTER_VERTICAL) {
            ViewParent parent = receiver.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                parentSize = viewGroup.getMeasuredHeight();
            }
            // The top argument is ignored here; the view is centered vertically at the given left.
            int measuredHeight = (parentSize - receiver.getMeasuredHeight()) / 2;
            receiver.layout(left, measuredHeight, receiver.getMeasuredWidth() + left, receiver.getMeasuredHeight() + measuredHeight);
        } else if (gravity != Gravity.CENTER) {
            // alignEnd means the left argument is measured from the parent's right edge. START
            // does this only in RTL and every other gravity only in LTR, so the offset counts from
            // the start edge for START and from the end edge otherwise.
            if (gravity == Gravity.START) {
                alignEnd = isRtl(receiver);
            } else {
                if (!isRtl(receiver)) {
                    alignEnd = true;
                }
            }
            if (!alignEnd) {
                receiver.layout(left, top, receiver.getMeasuredWidth() + left, receiver.getMeasuredHeight() + top);
                return;
            }
            ViewParent parent = receiver.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                parentSize = viewGroup.getMeasuredWidth();
            }
            // Mirrors the offset: parent width 400 and left 16 give right 384, so a 100-wide view
            // spans 284 to 384.
            int right = parentSize - left;
            receiver.layout(right - receiver.getMeasuredWidth(), top, right, receiver.getMeasuredHeight() + top);
        } else {
            // Plain CENTER centers on both axes and ignores both left and top.
            ViewParent widthParent = receiver.getParent();
            ViewGroup widthGroup = widthParent instanceof ViewGroup ? (ViewGroup) widthParent : null;
            int parentWidth = widthGroup != null ? widthGroup.getMeasuredWidth() : 0;
            ViewParent heightParent = receiver.getParent();
            ViewGroup heightGroup = heightParent instanceof ViewGroup ? (ViewGroup) heightParent : null;
            if (heightGroup != null) {
                parentSize = heightGroup.getMeasuredHeight();
            }
            int centeredLeft = (parentWidth - receiver.getMeasuredWidth()) / 2;
            int centeredTop = (parentSize - receiver.getMeasuredHeight()) / 2;
            receiver.layout(centeredLeft, centeredTop, receiver.getMeasuredWidth() + centeredLeft, receiver.getMeasuredHeight() + centeredTop);
        }
    }

    // Shifts the left compound drawable so that it sits centered together with the first text line.
    public static final void centerCompoundDrawable(AppCompatTextView textView) {
        Drawable drawable = textView.getCompoundDrawables()[0];
        if (drawable != null) {
            drawable.getBounds().offset((int) ((((textView.getMeasuredWidth() - textView.getLayout().getLineWidth(0)) - drawable.getIntrinsicWidth()) - textView.getCompoundDrawablePadding()) / 2), 0);
        }
    }

    public static final String getResourceString(View receiver, int resId) {
        return receiver.getResources().getString(resId);
    }

    // Measured width plus horizontal margins; 0 for a missing, detached or gone view.
    public static final int getOuterWidth(View receiver) {
        if (receiver == null) {
            return 0;
        }
        // A gone view takes no space in a parent.
        if (receiver.getParent() == null || receiver.getVisibility() == View.GONE) {
            return 0;
        }
        // Start and end margins are read through MarginLayoutParamsCompat. Params that are not
        // MarginLayoutParams count as no margin, and margins of 8 and 8 on a 100-wide view give
        // 116.
        int marginStart = receiver.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) receiver.getLayoutParams()) : 0;
        return marginStart + (receiver.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) receiver.getLayoutParams()) : 0) + receiver.getMeasuredWidth();
    }

    // Measured height plus vertical margins; 0 for a missing, detached or gone view.
    public static final int getOuterHeight(View receiver) {
        if (receiver == null) {
            return 0;
        }
        // These are the same exclusions as in getOuterWidth; a view that is only invisible still
        // counts.
        if (receiver.getParent() == null || receiver.getVisibility() == View.GONE) {
            return 0;
        }
        ViewGroup.LayoutParams layoutParams = receiver.getLayoutParams();
        ViewGroup.MarginLayoutParams bottomParams = null;
        ViewGroup.MarginLayoutParams topParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        int bottomMargin = 0;
        int topMargin = topParams != null ? topParams.topMargin : 0;
        ViewGroup.LayoutParams layoutParams2 = receiver.getLayoutParams();
        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
            bottomParams = (ViewGroup.MarginLayoutParams) layoutParams2;
        }
        if (bottomParams != null) {
            bottomMargin = bottomParams.bottomMargin;
        }
        // A top margin of 4, a bottom margin of 12 and a measured height of 48 give 64.
        return topMargin + bottomMargin + receiver.getMeasuredHeight();
    }

    public static final int getThemeColor(View receiver, int id) {
        // The id is passed directly to ContextCompat as a color resource and resolved against the
        // view's context.
        return ContextCompat.getColor(receiver.getContext(), id);
    }

    public static final Drawable getThemeDrawable(View receiver, int id) {
        Drawable drawable = ContextCompat.getDrawable(receiver.getContext(), id);
        // A missing drawable throws NullPointerException here instead of returning null.
        Intrinsics.checkNotNull(drawable);
        return drawable;
    }

    public static final int resolveResourceId(int attr, Context context) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so references are followed to the final resource; if the theme
        // lacks the attribute, resourceId keeps its initial 0.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId;
    }
}
