// Stand-in for FirebaseUI's ProviderAvailability. The sign-in stand-in offers email only (AuthUI), so there is no
// Facebook sign-in to end.
package com.firebase.ui.auth.util.data;

public final class ProviderAvailability {
    /**
     * Fixed here; FirebaseUI sets it by whether Facebook's login SDK is present.
     */
    public static final boolean IS_FACEBOOK_AVAILABLE = false;
}
