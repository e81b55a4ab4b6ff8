package app.executor;

import com.google.firebase.database.collection.ImmutableSortedMap;

/**
 * The identity KeyTranslator of ImmutableSortedMap's builder: values are looked up by the key itself.
 */
public final class IdentityKeyTranslator implements ImmutableSortedMap.Builder.KeyTranslator {
}
