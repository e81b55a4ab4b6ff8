// Stand-in for Play services' GoogleSignInOptions: G = DEFAULT_SIGN_IN.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions G = new GoogleSignInOptions();
}
