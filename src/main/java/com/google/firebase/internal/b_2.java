package com.google.firebase.internal;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class b_2 {
    public final String a;

    public b_2(String token) {
        this.a = token;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash depend only on the token, so equal instances always hash alike.
        if (obj instanceof b_2) {
            return Objects.equal(this.a, ((b_2) obj).a);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.a});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("token", this.a);
        return helper.toString();
    }
}
