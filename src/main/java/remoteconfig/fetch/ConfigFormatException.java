/*
 * Final ConfigException subtype carrying a message and an optional cause; catch blocks for
 * ConfigException also catch it.
 */
package remoteconfig.fetch;

public final class ConfigFormatException extends ConfigException
{

    public ConfigFormatException(String message)
    {
        super(message);
    }

    public ConfigFormatException(String message, Exception cause)
    {
        super(message, cause);
    }
}
