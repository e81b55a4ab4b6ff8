package coroutines;

import kotlin.jvm.functions.Function2;

/**
 * A context of one element added on top of the rest (left). Lookups try the element first;
 * folding visits the left side first, so elements come in the order they were added.
 */
public final class CombinedContext implements CoroutineContext {
    public final Element element;
    public final CoroutineContext left;

    public CombinedContext(Element element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        // The own element is checked first, so it shadows an element with the same key further
        // left.
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        // The element matches, so it is dropped and left is returned as is.
        if (element.get(key) != null)
            return left;
        CoroutineContext newLeft = left.minusKey(key);
        // Nothing was removed below, so this same instance is returned.
        if (newLeft == left)
            return this;
        // When only the element remains, it is returned alone rather than wrapped with the empty
        // context.
        return newLeft == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(element, newLeft);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return PlusHelper.plus(this, context);
    }
}
