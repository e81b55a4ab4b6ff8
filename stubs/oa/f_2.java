// Firebase's DatabaseReference under an invented name (DatabaseReference implements it): d = removeEventListener.
package oa;

public interface f_2 extends Source {
    void d(r_2 listener);
}
