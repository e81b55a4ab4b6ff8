// Stand-in for FirebaseUI's FirebaseAuthUIAuthenticationResult under an invented name: a = getIdpResponse,
// b = getResultCode.
package q5;

public final class b_2 {
    public final p5.i_2 a;
    public final Integer b;

    public b_2(p5.i_2 a, Integer b) {
        this.a = a;
        this.b = b;
    }
}
