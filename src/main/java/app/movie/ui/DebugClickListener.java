/*
 * Click handler, run with the clicked View, that opens DebugActivity from the given context, but
 * only when the AboutView's clicked flag is set; otherwise a click does nothing.
 */
package app.movie.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braletor.movie.DebugActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DebugClickListener extends Lambda implements Function1 {

    public final AboutView aboutView;
    public final Context context;

    public DebugClickListener(AboutView aboutView, Context context) {
        super(1);
        this.aboutView = aboutView;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The flag is read on each click, not captured at construction.
        if (this.aboutView.clicked) {
            this.context.startActivity(new Intent(this.context, DebugActivity.class));
        }
        return Unit.INSTANCE;
    }
}
