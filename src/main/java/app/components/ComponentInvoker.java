package app.components;

/** Makes a component from its container (firebase-components' ComponentFactory). */
public interface ComponentInvoker {
    Object invoke(Request component);
}
