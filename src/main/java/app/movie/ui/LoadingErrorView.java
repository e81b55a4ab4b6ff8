/*
 * A full-size placeholder that shows a tinted spinner while the device is online, or a no-network
 * message with a retry button while offline. showState checks connectivity and swaps which
 * children are visible, running an optional callback only when connected. The constructor calls
 * showState once with no callback. onLayout stacks the visible children one under another, each
 * centred horizontally.
 */
package app.movie.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewGroupKt;

import app.ui.view.ViewBackgroundUtils;
import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewFactoryKt;
import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewClickUtils;
import app.ui.view.ViewsKt;

import com.drama.movie.love.R;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.NetworkUtil;

public final class LoadingErrorView extends ViewGroup {
    /**
     * Tinted with the brand colour by ProgressBarStyler, and visible only while connected.
     */
    public final ProgressBar progressBar = ViewFactoryKt.createProgressBar(this, 0, 0, ProgressBarStyler.INSTANCE, 7);
    /**
     * Full width, so its centred text and side padding wrap inside this view. It is styled by
     * NoNetworkTextStyler and shown only while offline.
     */
    public final AppCompatTextView messageView = ViewFactoryKt.createTextView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, NoNetworkTextStyler.INSTANCE, 4);
    /**
     * Assigned in the constructor because its styler captures the constructor's context for the
     * retry action.
     */
    public final AppCompatTextView retryButton;

    public LoadingErrorView(Context context) {
        super(context);
        // Styles the retry button and attaches its click handler.
        final class RetryTextStyler extends Lambda implements Function1 {
            RetryTextStyler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                TextView view = (TextView) o;
                Intrinsics.checkNotNullParameter(view, "$this$textView");
                // The 24dp top margin is read back by onLayout and separates the button from the
                // message above it.
                ViewMarginUtils.setMargins(view, 0, ViewsKt.dpToPx(24), 0, 0, 13);
                view.setPadding(ViewsKt.dpToPx(36), 0, ViewsKt.dpToPx(36), 0);
                view.setText(R.string.try_again);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(16.0f);
                view.setTextColor(-1);
                view.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                // Gives the button a rounded background with 5dp corners in a fixed colour.
                ViewBackgroundUtils.roundedBackground(view, ViewsKt.dpToPxFloat(5), 0, null, Color.parseColor("#3F3F3C"), 6);
                view.setIncludeFontPadding(false);
                // Retrying goes through RetryClickAction, which is given this view and the
                // context.
                ViewClickUtils.setClickHandler(view, new RetryClickAction(LoadingErrorView.this, context));
                return Unit.INSTANCE;
            }
        }
        this.retryButton = ViewFactoryKt.createTextView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewsKt.dpToPx(36), new RetryTextStyler(), 4);
        // Fills the parent in both directions.
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Sets the first visibility state from the current connection, with no callback to run.
        showState(null);
    }

    /**
     * onConnected runs synchronously and only when connected, after the spinner is shown; pass
     * null just to refresh visibility. While offline the message and retry button appear, and
     * onConnected is not called.
     */
    public final void showState(kotlin.jvm.functions.Function0<kotlin.Unit> onConnected) {
        if (NetworkUtil.isConnected()) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.messageView.setVisibility(View.GONE);
            this.retryButton.setVisibility(View.GONE);
            if (onConnected != null) {
                onConnected.invoke();
                return;
            }
            return;
        }
        this.progressBar.setVisibility(View.GONE);
        this.messageView.setVisibility(View.VISIBLE);
        this.retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int containerHeight = b - t;
        // Sums the outer heights of every child, hidden ones included, so the start offset does
        // not move when children are shown or hidden.
        int totalChildrenHeight = 0;
        Iterator<View> children = ViewGroupKt.getChildren(this).iterator();
        while (children.hasNext()) {
            totalChildrenHeight += ViewExtensionsKt.getOuterHeight(children.next());
        }
        // Visible children are stacked from 30% of the free height downwards.
        int y = (int) (((double) (containerHeight - totalChildrenHeight)) * 0.3d);
        Iterator<View> visibleChildren = ViewGroupKt.getChildren(this).iterator();
        while (visibleChildren.hasNext()) {
            View view = visibleChildren.next();
            if (view.getVisibility() == View.VISIBLE) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                // The top margin is added here and the outer height is added afterwards, so each
                // visible child sits below the previous one. x is 0, with the gravity centring the
                // child horizontally.
                ViewExtensionsKt.layoutInGravity(view, 0, y + (marginLayoutParams != null ? marginLayoutParams.topMargin : 0), Gravity.CENTER_HORIZONTAL);
                y += ViewExtensionsKt.getOuterHeight(view);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures every child against the parent's specs before onLayout reads their heights.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
