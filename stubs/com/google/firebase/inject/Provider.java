package lb;

/** Provides an instance on demand (firebase-components' Provider). */
public interface b_2<T> {
    T get();
}
