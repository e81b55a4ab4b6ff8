/*
 * Supplies a shared no-argument function that does nothing and returns Unit, used as
 * DismissibleCardAdapter's default dismiss callback.
 */
package app.movie.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyDismissCallback extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
    public static final EmptyDismissCallback INSTANCE = new EmptyDismissCallback();

    public EmptyDismissCallback() {
        super(0);
    }

    @Override
    public final kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
