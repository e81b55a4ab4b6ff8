/*
 * Click handler for a deep-link card's close control: it runs the owning page's dismiss callback,
 * then records a "homepage_deeplink_card_close" analytics event with the page's drama id, or null
 * when the page holds no record.
 */
package com.braletor.movie;

import android.view.View;

import analytics.Analytics;
import coins.DramaRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardCloseClickListener extends Lambda implements Function1 {
    public final DeepLinkPage owner;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        this.owner.dismissCallback.invoke();
        DramaRecord dramaRecord = this.owner.record;
        // The record is read at click time, after dismissing, so the id is whatever the page holds
        // at that moment.
        Analytics.track("homepage_deeplink_card_close", dramaRecord != null ? dramaRecord.getId() : null);
        return Unit.INSTANCE;
    }

    public CardCloseClickListener(DeepLinkPage owner) {
        super(1);
        this.owner = owner;
    }
}
