package g1;

import androidx.media3.common.util.ListenerSet;

/** media3's ListenerSet, as far as its events are named here. */
public final class n_2 {

    /** ListenerSet.Event under the method name b. */
    public interface a_2<T> extends ListenerSet.Event<T> {
        void b(T listener);

        @Override
        default void invoke(T listener) {
            b(listener);
        }
    }
}
