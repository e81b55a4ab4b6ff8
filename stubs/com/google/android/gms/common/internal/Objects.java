package com.google.android.gms.common.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' Objects (not served here): equality and a toString builder.
 */
public final class Objects {

    public static boolean equal(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    public static ToStringHelper toStringHelper(Object instance) {
        return new ToStringHelper(instance);
    }

    /** Builds "ClassName{name=value, ...}". */
    public static final class ToStringHelper {
        private final Object instance;
        private final List<String> fields = new ArrayList<>();

        private ToStringHelper(Object instance) {
            this.instance = instance;
        }

        public ToStringHelper add(String name, Object value) {
            fields.add(name + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            return instance.getClass().getSimpleName() + "{" + String.join(", ", fields) + "}";
        }
    }
}
