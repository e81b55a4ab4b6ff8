// Firebase's ValueEventListener under an invented name: b = onDataChange, a = onCancelled.
package oa;

public interface r_2 {
    void b(a_2 snapshot);

    void a(b_2 error);
}
