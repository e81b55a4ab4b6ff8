package components;

/**
 * Stand-in for Firebase's component factory (Firebase is not served here): creates a component
 * for a request.
 */
public interface ComponentInvoker {
    Object invoke(Request request);
}
