package com.google.firebase.events;

/**
 * Stand-in for Firebase's event publisher (not served here); DataCollectionConfigStorage only keeps it.
 */
public interface Publisher {
}
