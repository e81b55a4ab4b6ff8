// Stand-in for FirebaseUI's IdpResponse under an invented name: A = getError.
package p5;

public final class i_2 {
    public final g_2 A;

    public i_2(g_2 error) {
        this.A = error;
    }
}
