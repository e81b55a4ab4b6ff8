/*
 * Row click handler for HistoryItemView that opens VideoActivity on the episode the row holds,
 * passing the drama id and the episode's zero-based index.
 */
package com.braletor.movie;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import coins.EpisodeRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenDramaClickListener extends Lambda implements Function1 {
    public final HistoryItemView card;
    public final Context context;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Data is read from the row on each click, so later setData calls are honoured.
        EpisodeRecord episodeRecord = this.card.data;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        if (episodeRecord != null) {
            Intent intent = new Intent(context, (Class<?>) VideoActivity.class);
            intent.putExtra("dramaId", episodeRecord.getDramaId());
            // Converts the one-based serial number to an index, clamping at zero: serial 3 gives
            // 2, and serial 0 or less gives 0.
            int serialNo = episodeRecord.getSerialNo() - 1;
            if (serialNo < 0) {
                serialNo = 0;
            }
            intent.putExtra("serialIndex", serialNo);
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    public OpenDramaClickListener(Context context, HistoryItemView historyItemView) {
        super(1);
        this.context = context;
        this.card = historyItemView;
    }
}
