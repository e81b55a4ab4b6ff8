/*
 * Click handler for a drama card that starts the video screen through VideoActivity.VideoLauncher
 * with the card's current drama, then runs the card's dismiss callback.
 */
package com.braletor.movie;

import android.content.Context;
import android.view.View;

import coins.DramaRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoLaunchClickListener extends Lambda<Object> implements Function1<Object, Object> {
    public final Context context;
    public final DramaCardLayout card;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        DramaCardLayout dramaCardLayout = this.card;
        DramaRecord dramaRecord = dramaCardLayout.drama;
        // The launch comes before the dismiss callback, and the drama is read from the card at
        // click time.
        VideoActivity.VideoLauncher.start(this.context, dramaRecord);
        dramaCardLayout.dismissCallback.invoke();
        return Unit.INSTANCE;
    }

    public VideoLaunchClickListener(Context context, DramaCardLayout dramaCardLayout) {
        super(1);
        this.context = context;
        this.card = dramaCardLayout;
    }
}
