package com.google.firebase.components;

import java.lang.annotation.Annotation;

/**
 * Stand-in for Firebase's qualified type (Firebase is not served here): a type, with the qualifier
 * annotation that tells its instances apart.
 */
public final class Qualified<T> {
    public final Class<? extends Annotation> qualifier;
    public final Class<T> type;

    public Qualified(Class<? extends Annotation> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static <T> Qualified<T> unqualified(Class<T> type) {
        // The qualifier is null here; Firebase uses its Unqualified annotation instead.
        return new Qualified<>(null, type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Qualified && ((Qualified<?>) o).type == type && ((Qualified<?>) o).qualifier == qualifier;
    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + (qualifier == null ? 0 : qualifier.hashCode());
    }
}
