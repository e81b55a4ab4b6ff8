// Stand-in for Firebase's GenericTypeIndicator: a subclass names the type that DataSnapshot.getValue maps to.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
