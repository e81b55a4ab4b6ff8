/*
 * Base for a context that is one element under its own key. get returns the element only for that
 * key, minusKey of that key gives the empty context, fold applies the operation once, and plus
 * merges through CoroutineContext.PlusHelper.
 */
package coroutines;

import coroutines.CoroutineContext.Element;
import coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCoroutineContextElement implements
        Element {
    public final Key<?> key;

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CoroutineContext.PlusHelper.plus(this, context);
    }

    public AbstractCoroutineContextElement(Key<?> key) {
        this.key = key;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return Element.Helpers.get(this, key);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        // With a single element, fold is one call. For example, fold(0, sum) gives sum(0, this).
        return operation.invoke(initial, this);
    }

    @Override 
    public final Key<?> getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return Element.Helpers.minusKey(this, key);
    }

}
