// Stand-in for FirebaseUI's FirebaseUiException under an invented name: v = getErrorCode.
package p5;

public final class g_2 extends Exception {
    public final int v;

    public g_2(int code) {
        super("FirebaseUI error " + code);
        this.v = code;
    }
}
