/*
 * Callback through which a suspended computation is resumed, carrying its context.
 */
package coroutines;

public interface Continuation<T> {

    public abstract CoroutineContext getContext();


    public abstract void resumeWith(Object result);
}
