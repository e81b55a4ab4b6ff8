// Stand-in for Play services' GoogleApiClient under an invented name: b = the client's call queue (itself),
// b(kind, call) = enqueue. Without Play services (a7.e) nothing is queued.
package c7;

public final class b0_2 {
    public final b0_2 b = this;

    public void b(int kind, p7.l_2 call) {
    }
}
