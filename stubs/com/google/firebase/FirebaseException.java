package errors;

/**
 * Stand-in for Firebase's base exception (Firebase is not served here).
 */
public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
