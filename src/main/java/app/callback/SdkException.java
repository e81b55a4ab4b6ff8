package app.callback;

import com.facebook.FacebookException;
import com.facebook.FacebookServiceException;

/** Facebook's FacebookException as the login steps catch it. */
public class SdkException extends FacebookException {

    public SdkException(String message) {
        super(message);
    }

    /** The exception under these names: a service error keeps its request error. */
    public static SdkException of(FacebookException e) {
        // Any other FacebookException keeps only its message; its cause and stack trace are not
        // carried over.
        return e instanceof FacebookServiceException
                ? new ServiceException(((FacebookServiceException) e).getRequestError()) : new SdkException(e.getMessage());
    }
}
