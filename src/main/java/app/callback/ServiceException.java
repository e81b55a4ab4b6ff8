package app.callback;

import com.facebook.FacebookRequestError;

/** Facebook's FacebookServiceException: a failed request with the server's error. */
public final class ServiceException extends SdkException {
    public final RequestError requestError;

    public ServiceException(FacebookRequestError error) {
        // The message is the server's error message, taken before the error is wrapped.
        super(error.getErrorMessage());
        this.requestError = new RequestError(error);
    }
}
