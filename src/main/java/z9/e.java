package z9;

/** Firebase's ComponentFactory: makes a component's instance from the container. */
public interface e {
    Object k(u_2 container);
}
