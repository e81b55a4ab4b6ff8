// Stand-in for FirebaseUI's ProviderAvailability under an invented name: b = IS_FACEBOOK_AVAILABLE. The sign-in
// stand-in offers email only (AuthUI), so there is no Facebook sign-in to end.
package w5;

public final class d_2 {
    public static final boolean b = false;
}
