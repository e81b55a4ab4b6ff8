/*
 * Single-method callback for a retry action, taking no arguments and returning nothing.
 */
package app.movie.ui;

public interface RetryCallback {
    void onRetry();
}
