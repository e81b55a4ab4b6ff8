package g1;

import androidx.media3.common.util.Consumer;

/** media3's Consumer. */
public interface f_2<T> extends Consumer<T> {
}
