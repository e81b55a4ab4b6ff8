package token;

/** Stand-in for Firebase's internal token provider (Firebase is not served here). */
public interface TokenSource {
}
