// Firebase's DatabaseReference under the name StarToggleClickListener gives it: setCount = setValue.
package oa;

public interface Source {
    void setCount(long count);
}
