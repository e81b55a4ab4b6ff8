package interop;

import java.util.concurrent.atomic.AtomicReference;

import token.TokenSource;

/** Stand-in for a Firebase interop holder (Firebase is not served here): the token source once available. */
public final class TokenHolder {
    public final AtomicReference<TokenSource> token = new AtomicReference<>();
}
