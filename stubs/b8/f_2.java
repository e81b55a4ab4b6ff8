// Stand-in for the Play services OnSuccessListener under an invented name: b = onSuccess.
package b8;

public interface f_2 {
    void b(Object result);
}
