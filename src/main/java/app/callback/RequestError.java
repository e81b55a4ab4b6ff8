/*
 * Copies a Facebook request error's type and code into final fields when built, while the message
 * is read from the wrapped error on each call.
 */
package app.callback;

import com.facebook.FacebookRequestError;

/** Facebook's FacebookRequestError as the login steps read it. */
public final class RequestError {
    public final String errorType;
    public final int errorCode;
    private final FacebookRequestError error;

    public RequestError(FacebookRequestError error) {
        this.error = error;
        this.errorType = error.getErrorType();
        this.errorCode = error.getErrorCode();
    }

    public String getErrorMessage() {
        return error.getErrorMessage();
    }
}
