// Stand-in for Play services' Auth: its CredentialsApi.
package com.google.android.gms.auth.api;

public final class Auth {
    public static final Object CredentialsApi = new Object();
}
