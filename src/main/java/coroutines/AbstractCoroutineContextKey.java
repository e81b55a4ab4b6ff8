/*
 * Key that records the root of a chain of base keys, along with a function that casts an element
 * to the subtype E.
 */
package coroutines;

import coroutines.CoroutineContext.Element;
import coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCoroutineContextKey<B extends Element, E extends B> implements
        Key<E> {
    public final Key<?> topmostKey;
    public final Function1<Element, E> safeCast;

    public AbstractCoroutineContextKey(Key<B> baseKey, Function1<? super Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
         // If the base key is itself one of these keys, its topmostKey is taken instead. So a key
         // built on a key built on K still stores K.
         this.topmostKey =  baseKey instanceof AbstractCoroutineContextKey
                ? ((AbstractCoroutineContextKey<?, ?>) baseKey).topmostKey : baseKey;

         // The raw Function1 cast only widens the parameter type so the function can be stored. No
         // check happens here.
         this.safeCast =  (Function1<Element, E>) (Function1) safeCast;
    }


}
