package u3;

/** A library's listener that the merged lambdas implement with a no-argument callback. */
public final class c_2 {

    public interface b_2 {
        void a();
    }
}
