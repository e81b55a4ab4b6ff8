/*
 * A zero-argument Kotlin function that hands out the ViewModelStore of the activity it holds,
 * reading it afresh on every invoke.
 */
package app.movie.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ActivityViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // A null store fails here with a NullPointerException naming viewModelStore, instead of
        // passing null on to callers.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
