package app.movie.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braletor.movie.DebugActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DebugClickListener extends yd.k_2 implements xd.l_2 {

    public final AboutView settings;
    public final Context context;

    public DebugClickListener(AboutView aboutView, Context context) {
        super(1);
        this.settings = aboutView;
        this.context = context;
    }

    @Override
    public final Object b(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Clicks do nothing until the view's clicked flag is true.
        if (this.settings.clicked) {
            Context context = this.context;
            context.startActivity(new Intent(context, DebugActivity.class));
        }
        return md.k_2.a;
    }
}
