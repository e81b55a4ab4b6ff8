package connector;

/** Stand-in for Firebase's analytics connector (Firebase is not served here). */
public interface Connector {
}
