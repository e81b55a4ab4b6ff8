/*
 * One shared comparator that orders values by their own compareTo; arguments that are not
 * Comparable throw ClassCastException.
 */
package com.google.firebase.database.collection;

import java.util.Comparator;

/**
 * Natural-order comparator for {@link Comparable} values
 */
@SuppressWarnings("unchecked")
public final class StandardComparator<A extends Comparable<A>> implements Comparator {
  public static final StandardComparator INSTANCE = new StandardComparator<>();

  @Override
  public final int compare(Object left, Object right) {
    return ((A) left).compareTo((A) right);
  }
}
