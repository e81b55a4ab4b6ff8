// Stand-in for Play services' Preconditions under an invented name: h and i = checkNotNull.
package e7;

import java.util.Objects;

public final class o {
    public static void h(Object value) {
        Objects.requireNonNull(value);
    }

    public static void i(Object value, String message) {
        Objects.requireNonNull(value, message);
    }
}
