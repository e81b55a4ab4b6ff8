package com.google.firebase.database.core.persistence;

import java.util.Comparator;

/**
 * Orders tracked queries by last use, oldest first.
 */
public final class LastUseComparator implements Comparator {
   @Override
   public final int compare(Object left, Object right) {
      // Anything but a TrackedQuery throws ClassCastException here.
      TrackedQuery first = (TrackedQuery)left;
      TrackedQuery second = (TrackedQuery)right;
      long firstTime = first.lastUse;
      long secondTime = second.lastUse;
      byte result;
      // Explicit comparisons instead of subtracting the times avoid long overflow on widely
      // spread values.
      if (firstTime < secondTime) {
         result = -1;
      } else if (firstTime == secondTime) {
         result = 0;
      } else {
         result = 1;
      }

      // Only -1, 0 or 1. Equal lastUse values compare equal, so ties are not broken by id.
      return result;
   }
}
