package com.google.firebase.events;

/**
 * Stand-in for Firebase's event publisher (not served here); qb.a_2 only keeps it.
 */
public interface Publisher {
}
