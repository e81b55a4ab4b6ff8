/*
 * Singleton context with no elements that acts as the neutral value. Lookups return null, removing
 * a key or folding changes nothing, and adding another context returns that context.
 */
package coroutines;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext,
        Serializable {

    public static final EmptyCoroutineContext INSTANCE;

    /**
     * Deserialization returns the shared INSTANCE, so identity checks against it, as in
     * PlusHelper, still hold.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override 
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public int hashCode() {
         // A constant hash suits a type that has only one shared instance.
         return 0;
    }

    @Override 
    public CoroutineContext minusKey(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    @Override 
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    private static final long serialVersionUID = 0L;

    static {
        INSTANCE = new EmptyCoroutineContext();
    }


}
