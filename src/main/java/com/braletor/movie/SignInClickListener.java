/*
 * Click handler that starts the sign-in flow through RecyclerListLayout.SignInLauncher, passing
 * true and the context captured when the listener was built.
 */
package com.braletor.movie;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInClickListener extends Lambda<Object> implements Function1<Object, Object> {
    public final Context context;

    public SignInClickListener(Context context) {
        super(1);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The clicked view is only null-checked; nothing else about it is used.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        RecyclerListLayout.SignInLauncher.launchSignIn(true, this.context);
        return Unit.INSTANCE;
    }
}
