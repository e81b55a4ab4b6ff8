package lb;

/** Firebase's Deferred, as far as its handler is named here. */
public final class a_2 {

    /** Receives the provider once it is available. */
    public interface a_3<T> {
        void g(b_2<T> provider);
    }
}
