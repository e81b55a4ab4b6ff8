/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and forwards each onChanged value
 * to that function. Equality and hash code follow the wrapped function, so two adapters around
 * equal functions compare equal and hash alike.
 */
package app.movie.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver<T> implements Observer<T>, FunctionAdapter {
    
    public final Function1 callback;
    public CallbackObserver(Function1<T, ?> callback) {
        this.callback = callback;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(T obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        // An object can match only if it is both an Observer and a FunctionAdapter. The two
        // delegates are then compared with areEqual, which is null-safe.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(this.callback, ((FunctionAdapter) other).getFunctionDelegate());
    }


    @Override
    public final int hashCode() {
        // Hashes the callback so that objects equal under equals also share a hash code.
        return this.callback.hashCode();
    }
}
