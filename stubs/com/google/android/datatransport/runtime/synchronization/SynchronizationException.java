package com.google.android.datatransport.runtime.synchronization;

/**
 * Stand-in for datatransport's SynchronizationException (not served here): the event store's
 * database could not be opened.
 */
public final class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
