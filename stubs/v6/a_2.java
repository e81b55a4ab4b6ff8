// Stand-in for Play services' Auth under an invented name: c = CredentialsApi.
package v6;

public final class a_2 {
    public static final Object c = new Object();
}
