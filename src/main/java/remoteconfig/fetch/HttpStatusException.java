package remoteconfig.fetch;

public final class HttpStatusException extends ConfigException
{

    public final int statusCode;

    /**
     * Keeps the HTTP status code alongside the message for callers to inspect.
     */
    public HttpStatusException(int statusCode1, String message)
    {
        super(message);
        statusCode = statusCode1;
    }

    /**
     * The cause must itself be an HttpStatusException.
     */
    public HttpStatusException(int statusCode1, String message, HttpStatusException cause)
    {
        super(message, cause);
        statusCode = statusCode1;
    }
}
