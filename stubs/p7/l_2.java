// Stand-in for Play services' disableAutoSignIn call under an invented name: b = addStatusListener.
package p7;

public final class l_2 {
    public l_2(c7.b0_2 client) {
    }

    public void b(e7.d0_2 listener) {
    }
}
