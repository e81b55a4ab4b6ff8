/*
 * Context element that wraps continuations. CoroutineContext finds it in a context by looking up
 * Key.INSTANCE.
 */
package coroutines;

public interface ContinuationInterceptor extends CoroutineContext.Element {

    public final class Key implements CoroutineContext.Key<ContinuationInterceptor> {

        public static final Key INSTANCE = new Key();

    }


    /**
     * Set once when the interface is initialized. getInitialState always returns 0.
     */
    public static int initialState = getInitialState();

    static int getInitialState() {
        return 0;
    }


    <T> Continuation<T> interceptContinuation(Continuation<T> continuation);


    void releaseInterceptedContinuation(Continuation<?> continuation);

}
