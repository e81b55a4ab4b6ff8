/*
 * Value object wrapping one token string; its equality, hash and text form depend only on that
 * token, which may be null.
 */
package com.google.firebase.internal;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class InternalTokenResult {
    public final String token;

    public InternalTokenResult(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InternalTokenResult) {
            return Objects.equal(this.token, ((InternalTokenResult) obj).token);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash of a one-element array: 31 + token.hashCode(), or 31 for a null token.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("token", this.token);
        return helper.toString();
    }
}
