package remoteconfig.fetch;

import errors.ServiceException;

/**
 * Extends ServiceException, so handlers for ServiceException also catch these errors.
 */
public class ConfigException extends ServiceException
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
