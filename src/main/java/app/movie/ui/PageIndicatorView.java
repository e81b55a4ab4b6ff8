/*
 * Draws page dots for the attached ViewPager2: one wide pill in the brand colour for the current
 * page and small circles in a fixed colour for the other pages, laid out in a centred row. Both
 * onMeasure and onDraw read the item count from the pager's adapter, and nothing is drawn until
 * the pager and its adapter are set. The view does not watch the pager itself;
 * PageIndicatorListener triggers the redraws on page changes.
 */
package app.movie.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drama.movie.love.R;

import app.ui.view.ViewsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PageIndicatorView extends View {
    public final int activeWidth;
    public final Paint activePaint;
    public final int dotSize;
    public final int dotSpacing;
    public final Paint inactivePaint;
    /**
     * Set by the owner; assigning it here does not trigger a re-measure or a redraw.
     */
    public ViewPager2 pager;

    public PageIndicatorView(Context context) {
        super(context);
        Paint inactive = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactive.setColor(Color.parseColor("#5D5F66"));
        this.inactivePaint = inactive;
        Paint active = new Paint(Paint.ANTI_ALIAS_FLAG);
        active.setColor(getResources().getColor(R.color.brand));
        this.activePaint = active;
        this.dotSize = ViewsKt.dpToPx(7);
        this.activeWidth = ViewsKt.dpToPx(16);
        this.dotSpacing = ViewsKt.dpToPx(5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        float cy = ((float) getHeight()) / 2.0f;
        RecyclerView.Adapter<?> adapter = null;
        if (this.pager != null) {
            adapter = this.pager.getAdapter();
            if (adapter != null) {
                int totalCount = adapter.getItemCount();
                int activeIndex = this.pager.getCurrentItem();
                // The row width is one pill plus count-1 dots and count-1 gaps, e.g. 5 pages at
                // 7dp, 16dp and 5dp give 4*7 + 16 + 4*5 = 64dp, which the next line centres.
                float totalWidth = (float) (((totalCount - 1) * this.dotSize) + this.activeWidth + ((totalCount - 1) * this.dotSpacing));
                float xPos = (((float) getWidth()) - totalWidth) / 2.0f;
                for (int i = 0; i < totalCount; i++) {
                    if (i == activeIndex) {
                        // The pill spans y from 0 to dotSize at the top of the view, with a corner
                        // radius of half the dot size so its ends are round.
                        canvas.drawRoundRect(xPos, 0.0f, xPos + ((float) this.activeWidth), (float) this.dotSize, ((float) this.dotSize) / 2.0f, ((float) this.dotSize) / 2.0f, this.activePaint);
                        xPos += (float) (this.activeWidth + this.dotSpacing);
                    } else {
                        // The other dots are centred vertically on cy with a radius of dotSize/2.
                        canvas.drawCircle(xPos + (((float) this.dotSize) / 2.0f), cy, ((float) this.dotSize) / 2.0f, this.inactivePaint);
                        xPos += (float) (this.dotSize + this.dotSpacing);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int totalCount;
        if (this.pager == null) {
            totalCount = 0;
        } else {
            RecyclerView.Adapter<?> adapter = this.pager.getAdapter();
            if (adapter == null) {
                totalCount = 0;
            } else {
                totalCount = adapter.getItemCount();
            }
        }
        // Requests the same row width that onDraw uses and the height of one dot, and resolveSize
        // fits both to the parent's spec.
        setMeasuredDimension(resolveSize((((totalCount - 1) * this.dotSize) + this.activeWidth) + ((totalCount - 1) * this.dotSpacing), widthMeasureSpec), resolveSize(this.dotSize, heightMeasureSpec));
    }
}
