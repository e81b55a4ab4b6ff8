package components;

/**
 * Stand-in for Firebase's component factory (Firebase is not served here): creates a component
 * from its container; as an invoker it is given the container as the request.
 */
public interface ComponentFactory extends ComponentInvoker {
    Object createComponent(ComponentContainer container);

    @Override
    default Object invoke(Request request) {
        return createComponent((ComponentContainer) request);
    }
}
