/*
 * Bounds a LinkedHashMap near 1000 entries by dropping the oldest fifth, in insertion order,
 * before any put into a full map.
 */
package com.lanvotro.instrument.internal;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class BoundedLinkedHashMap<K, V> extends LinkedHashMap<K, V> {

  private final int maxSize = 1000;

  @Override
  public final V put(K key, V value) {
    if (size() >= maxSize) {
      // Remove 20% of the oldest entries
      int numToRemove = Math.round(size() * 0.20f);
      if (numToRemove <= 0) numToRemove = 1;
      Iterator<K> it = keySet().iterator();
      while (it.hasNext() && numToRemove > 0) {
        it.next();
        it.remove();
        numToRemove--;
      }
    }
    return super.put(key, value);
  }
}
