// Firebase's GenericTypeIndicator under an invented name.
package oa;

public abstract class j_2<T> extends com.google.firebase.database.GenericTypeIndicator<T> {
}
