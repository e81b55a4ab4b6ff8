/*
 * Defines a keyed set of context elements. An element is itself a context with one entry, and
 * Helpers gives its default get and minusKey. plus folds each element of the right-hand context
 * into the left one through Accumulator. Elements on the right replace ones with the same key, and
 * a ContinuationInterceptor found in the rest is passed first to CombinedContext.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public interface CoroutineContext {

    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext context);

    public interface Element extends CoroutineContext {

        public static final class Helpers {
            public static <E extends Element> E get(Element _this, Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys are compared with equals. A match returns the element itself cast to E, so
                // the result is only as correct as the key's type parameter.
                if (!Intrinsics.areEqual(_this.getKey(), key))
                    return null;

                return (E) (_this);
            }

            public static CoroutineContext minusKey(Element _this, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                CoroutineContext element;
                // Removing its own key leaves nothing, so the empty singleton is returned. Any
                // other key leaves the element unchanged.
                if (Intrinsics.areEqual(_this.getKey(), key))
                    element = EmptyCoroutineContext.INSTANCE;
                else
                    element = _this;

                return element;
            }
        }

        @Override 
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();

    }

    public interface Key<E extends Element> {

    }

    public static final class PlusHelper {

        static class Accumulator extends Lambda<CoroutineContext> implements Function2<CoroutineContext, Element, CoroutineContext> {

            @Override
            public CoroutineContext invoke(CoroutineContext acc, Element element) {

                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Result used when acc held only the key being replaced: the new element alone.
                CoroutineContext coroutineContext = element;
                // The element's key is removed first, so the incoming element replaces an existing
                // one with the same key instead of being stored twice.
                CoroutineContext removed = acc.minusKey(element.getKey());
                if (removed != EmptyCoroutineContext.INSTANCE) {
                    // An interceptor found in the rest of the context is combined last.
                    ContinuationInterceptor interceptor = removed.get(ContinuationInterceptor.Key.INSTANCE);
                    if (interceptor == null)
                        coroutineContext = new CombinedContext(element, removed);
                    else {
                        CoroutineContext left = removed.minusKey(ContinuationInterceptor.Key.INSTANCE);
                        if (left == EmptyCoroutineContext.INSTANCE)
                            coroutineContext = new CombinedContext(interceptor, element);
                        else
                            coroutineContext = new CombinedContext(interceptor, new CombinedContext(element, left));
                    }
                }

                return coroutineContext;
            }

            Accumulator() {
                    super(2);
            }

            /**
             * Created on first use and then reused. It holds no state, so one instance serves
             * every plus call.
             */
            public static Accumulator getInstance() {
                if (Accumulator.INSTANCE == null)
                    Accumulator.INSTANCE = new Accumulator();

                return Accumulator.INSTANCE;
            }


            private static Accumulator INSTANCE;

        }

        public static CoroutineContext plus(CoroutineContext _this, CoroutineContext context) {
            Intrinsics.checkNotNullParameter(context, "context");
            CoroutineContext coroutineContext;
            // Adding the empty context returns _this unchanged, without folding.
            if (context == EmptyCoroutineContext.INSTANCE)
                coroutineContext = _this;
            else
                coroutineContext = context.fold(_this, Accumulator.getInstance());

            return coroutineContext;
        }

    }

}
