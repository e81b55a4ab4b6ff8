// Stand-in for Play services' CredentialsClient under an invented name: h = its GoogleApiClient.
package b7;

public final class d_2 {
    public final c7.b0_2 h = new c7.b0_2();
}
