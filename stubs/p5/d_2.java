// Stand-in for FirebaseUI's AuthUI under an invented name: c = the provider ids the stand-in signs in with,
// a(app) = getInstance(app); a_2 = IdpConfig and a_2.c_2 a provider's builder (a = build).
package p5;

import java.util.Collections;
import java.util.Set;

public final class d_2 {
    public static final Set<String> c = Collections.singleton("password");
    private static final d_2 INSTANCE = new d_2();

    public static d_2 a(com.google.firebase.FirebaseApp app) {
        return INSTANCE;
    }

    public static final class a_2 {
        public static final class c_2 {
            public a_2 a() {
                return new a_2();
            }
        }
    }
}
