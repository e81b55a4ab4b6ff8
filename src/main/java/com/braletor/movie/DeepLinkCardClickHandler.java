/*
 * Handles clicks on the deep-link card's watch button. When the page holds a drama, the handler
 * opens VideoActivity for it, runs the page's dismiss callback and logs the drama id.
 */
package com.braletor.movie;

import android.view.View;

import analytics.Analytics;

import coins.DramaRecord;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** 深度链接卡片“立即观看”按钮的点击处理 */
public final class DeepLinkCardClickHandler extends Lambda implements Function1 {
    public final DeepLinkPage page;

    public DeepLinkCardClickHandler(DeepLinkPage page) {
        super(1);
        this.page = page;
    }

    @Override
    public final Object invoke(Object p0) {
        View it = (View) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        DramaRecord record = page.record;
        // With no record set, a tap does nothing at all, not even the analytics event.
        if (record != null) {
            VideoActivity.VideoLauncher.start(page.getContext(), record);
            page.dismissCallback.invoke();
            Analytics.track("homepage_deeplink_card_click", record.getId());
        }
        return Unit.INSTANCE;
    }
}
