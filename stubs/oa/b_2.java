// Firebase's DatabaseError under an invented name.
package oa;

public class b_2 extends com.google.firebase.database.DatabaseError {
}
