package remoteconfig.fetch;

import com.google.firebase.FirebaseException;

/**
 * Extends FirebaseException, so handlers for FirebaseException also catch these errors.
 */
public class ConfigException extends FirebaseException
{

    public ConfigException(String message)
    {
        super(message);
    }

    public ConfigException(String message, Exception cause)
    {
        super(message, cause);
    }
}
