package components;

import java.util.Set;

/**
 * Stand-in for Firebase's component description (Firebase is not served here): a named component,
 * the interfaces it provides, and the invoker that creates it.
 */
public final class ComponentInfo<T> {
    public final String name;
    public final Set<Class<?>> interfaces;
    public final int type;
    public final int instantiation;
    public final int flags;
    public final ComponentInvoker invoker;
    public final Set<Class<?>> extra;

    public ComponentInfo(String name, Set<Class<?>> interfaces, int type, int instantiation, int flags,
            ComponentInvoker invoker, Set<Class<?>> extra) {
        this.name = name;
        this.interfaces = interfaces;
        this.type = type;
        this.instantiation = instantiation;
        this.flags = flags;
        this.invoker = invoker;
        this.extra = extra;
    }
}
