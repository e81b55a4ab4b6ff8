/*
 * Video screen container made of a vertically paging ViewPager2 with an ActionBarView stacked over
 * it, both set to match the parent. The constructor builds and adds both children. onMeasure
 * measures them with the parent's specs, and onLayout places each at the top-left corner.
 */
package app.movie.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ViewExtensionsKt;

public final class VideoContainerView extends ViewGroup {
    public final ViewPager2 videoPager;
    public final ActionBarView videoMask;

    public VideoContainerView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewPager2 videoPagerView = new ViewPager2(this.getContext());
        videoPagerView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoPagerView.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // The pager is added first and the mask second, so the mask is drawn above the video
        // pages.
        this.addView(videoPagerView);
        this.videoPager = videoPagerView;
        ActionBarView actionBarView = new ActionBarView(context);
        actionBarView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(actionBarView);
        this.videoMask = actionBarView;
    }

    public final ActionBarView getVideoMask() {
        return this.videoMask;
    }
    public final ViewPager2 getVideoPager() {
        return this.videoPager;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Both children get the same 0,0 offset, so the mask lies over the pager.
        ViewExtensionsKt.layoutInGravityStart(this.videoPager, 0, 0);

        ViewExtensionsKt.layoutInGravityStart(this.videoMask, 0, 0);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children must be measured before onLayout places them, or their sizes stay unset.
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }


}
