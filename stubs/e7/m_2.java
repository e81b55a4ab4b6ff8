package e7;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' object helpers (not served here): equality and a toString builder.
 */
public final class m_2 {

    public static boolean a(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    /** Builds "ClassName{name=value, ...}". */
    public static final class a_2 {
        private final Object instance;
        private final List<String> fields = new ArrayList<>();

        public a_2(Object instance) {
            this.instance = instance;
        }

        public a_2 a(Object value, String name) {
            fields.add(name + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            return instance.getClass().getSimpleName() + "{" + String.join(", ", fields) + "}";
        }
    }
}
