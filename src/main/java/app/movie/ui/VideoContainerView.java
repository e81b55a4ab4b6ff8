package app.movie.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ViewExtensionsKt;

/**
 * Stacks the video pager and the mask. Both children are match_parent, and both are placed at the
 * top-left corner.
 */
public final class VideoContainerView extends ViewGroup {
    public final ViewPager2 videoPager;
    public final ActionBarView videoMask;

    public VideoContainerView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewGroup.MarginLayoutParams marginLayoutParams;
        ViewPager2 videoPagerView = new ViewPager2(this.getContext());
        marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        videoPagerView.setLayoutParams(marginLayoutParams);
        videoPagerView.setOrientation(1);
        Unit insertVideoPagerView = Unit.INSTANCE;
        this.addView(videoPagerView);
        this.videoPager = videoPagerView;
        // The mask is added after the pager, so it is drawn above it and receives touches first.
        ActionBarView actionBarView = new ActionBarView(context);
        ActionBarView actionBarLayout = (ActionBarView)actionBarView;
        marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        actionBarLayout.setLayoutParams(marginLayoutParams);
        this.addView(actionBarLayout);
        this.videoMask = actionBarLayout;
    }

    public final ActionBarView getVideoMask() {
        ActionBarView actionBarView = this.videoMask;
        return actionBarView;
    }
    public final ViewPager2 getVideoPager() {
        ViewPager2 videoPagerView = this.videoPager;
        return videoPagerView;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ViewPager2 videoPagerView = this.videoPager;
        ViewPager2 pager = videoPagerView;
        // Both children are placed at 0,0. Their size comes from the measure pass, not from the
        // layout bounds.
        ViewExtensionsKt.layoutInGravityStart(pager, 0, 0);

        ActionBarView actionBarView = this.videoMask;
        ActionBarView actionBar = actionBarView;
        ViewExtensionsKt.layoutInGravityStart(actionBar, 0, 0);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = widthMeasureSpec;
        int heightSpec = heightMeasureSpec;
        // Children are measured with this view's own specs, so they follow the same constraints as
        // the container.
        this.measureChildren(widthSpec, heightSpec);
        this.setMeasuredDimension(widthSpec, heightSpec);
    }


}
