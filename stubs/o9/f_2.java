// Stand-in for Firebase's FirebaseApp under an invented name: d = getInstance.
package o9;

public final class f_2 {
    private static final f_2 APP = new f_2();

    public static f_2 d() {
        return APP;
    }
}
