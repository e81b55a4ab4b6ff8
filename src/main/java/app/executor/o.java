package app.executor;

import com.google.firebase.database.collection.ImmutableSortedMap;

/**
 * The identity key translation of ImmutableSortedMap's builder: values are looked up by the key itself.
 */
public final class o implements ImmutableSortedMap.Builder.KeyTranslator {
}
