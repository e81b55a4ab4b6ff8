package inject;

import lb.b_2;

/** Stand-in for Firebase's Provider (Firebase is not served here) as the deferred handlers name it. */
public interface Provider<T> extends b_2<T> {
}
