/*
 * Click handler for a drama card's star control. It flips the card drama's star flag and stamps
 * starTs with the current time. It then moves the shared remote star counter by plus or minus one
 * through a Firebase server-side increment and mirrors the change in the card's local starCount.
 * Finally it launches StarToggleJob for the card on the IO dispatcher in the view's coroutine
 * scope.
 */
package com.braletor.movie;

import android.view.View;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;

import coins.DramaRecord;
import app.ui.view.ViewsKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StarToggleClickListener extends Lambda<Object> implements Function1<Object, Object> {
    public final DramaCardLayout card;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        DramaCardLayout dramaCardLayout = this.card;
        DramaRecord dramaRecord = dramaCardLayout.drama;
        if (dramaRecord != null) {
            dramaRecord.setStar(!dramaRecord.getStar());
        }
        DramaRecord dramaRecord2 = dramaCardLayout.drama;
        if (dramaRecord2 != null) {
            dramaRecord2.setStarTs(System.currentTimeMillis());
        }
        // The branch follows the flag as it stands after the flip, so starring adds one and
        // unstarring subtracts one.
        boolean isStarred = false;
        DramaRecord dramaRecord3 = dramaCardLayout.drama;
        if (dramaRecord3 != null && dramaRecord3.getStar()) {
            isStarred = true;
        }
        if (isStarred) {
            DatabaseReference source = dramaCardLayout.starRef;
            if (source != null) {
                // The remote count is incremented, as the player does; the local one moves starCount
                // with it, so a star then unstar before the remote value returns ends where it began.
                source.setValue(ServerValue.increment(1));
            }
            DramaRecord dramaRecord4 = dramaCardLayout.drama;
            if (dramaRecord4 != null) {
                // Pre-increment updates the card's counter first and then copies it to the record,
                // e.g. 10 becomes 11 on both.
                dramaRecord4.setStarCount((int) ++dramaCardLayout.starCount);
            }
        } else {
            DatabaseReference source2 = dramaCardLayout.starRef;
            if (source2 != null) {
                source2.setValue(ServerValue.increment(-1));
            }
            DramaRecord dramaRecord5 = dramaCardLayout.drama;
            if (dramaRecord5 != null) {
                // Mirrors the star branch: 11 drops back to 10 on both the card and the record.
                dramaRecord5.setStarCount((int) --dramaCardLayout.starCount);
            }
        }
        // Started only after the local flag, timestamp and counter are updated; it runs on IO and
        // is tied to the view's scope.
        BuildersKt.launch(ViewsKt.getViewScope(dramaCardLayout), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StarToggleJob(dramaCardLayout));
        return Unit.INSTANCE;
    }

    public StarToggleClickListener(DramaCardLayout dramaCardLayout) {
        super(1);
        this.card = dramaCardLayout;
    }
}
