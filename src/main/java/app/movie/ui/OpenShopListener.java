/*
 * Click handler that opens ShopActivity with an explicit Intent built from the context held since
 * construction; the clicked view is only null-checked, and Unit is returned as Kotlin function
 * types require.
 */
package app.movie.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braletor.movie.ShopActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenShopListener extends Lambda implements Function1 {
    public final Context context;

    public OpenShopListener(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.context.startActivity(new Intent(this.context, ShopActivity.class));
        return Unit.INSTANCE;
    }
}
