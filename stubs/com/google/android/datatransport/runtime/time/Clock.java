package com.google.android.datatransport.runtime.time;

/** Stand-in for datatransport's Clock (not served here): the event store's wall clock. */
public interface Clock {
    long getTime();
}
