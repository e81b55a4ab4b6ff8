package app.collect;

import com.google.common.collect.Ordering;

/** Guava's Ordering under the name the track selector's orders use. */
public abstract class Ranking<T> extends Ordering<T> {
}
