package remoteconfig.fetch;

/**
 * Stand-in for a Firebase Remote Config part (Firebase is not served here); RemoteConfigLoader only
 * keeps it.
 */
public interface RolloutMetadata {
}
