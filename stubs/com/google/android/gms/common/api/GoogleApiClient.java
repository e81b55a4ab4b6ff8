// Stand-in for Play services' GoogleApiClient. Without Play services (GoogleApiAvailability) nothing is queued.
package com.google.android.gms.common.api;

public final class GoogleApiClient {
    public <T> T execute(T call) {
        return call;
    }
}
