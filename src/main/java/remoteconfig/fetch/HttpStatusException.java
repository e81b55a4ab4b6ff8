/*
 * Final ConfigException subtype that also stores an immutable HTTP status code; the cause
 * constructor accepts only another HttpStatusException, so status errors can be chained.
 */
package remoteconfig.fetch;

public final class HttpStatusException extends ConfigException
{

    public final int statusCode;

    public HttpStatusException(int statusCode, String message)
    {
        super(message);
        this.statusCode = statusCode;
    }

    public HttpStatusException(int statusCode, String message, HttpStatusException cause)
    {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
