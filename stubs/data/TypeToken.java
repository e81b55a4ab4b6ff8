// Firebase's GenericTypeIndicator under the name DramaListType gives it.
package data;

public abstract class TypeToken<T> extends com.google.firebase.database.GenericTypeIndicator<T> {
}
