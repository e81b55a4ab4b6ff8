// Stand-in for the Play services TaskCompletionSource under an invented name: a is its task.
package b8;

public final class j_2<T> {
    public final y_2 a = new y_2();
}
