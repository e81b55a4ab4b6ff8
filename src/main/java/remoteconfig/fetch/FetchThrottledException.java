/*
 * Final ConfigException subtype; the no-argument form supplies a fixed message, and the other form
 * takes the caller's.
 */
package remoteconfig.fetch;

public final class FetchThrottledException extends ConfigException
{

    public FetchThrottledException()
    {
        super("Fetch was throttled.");
    }

    public FetchThrottledException(String message)
    {
        super(message);
    }
}
