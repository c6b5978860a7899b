/*
 * Maps each key to a HashSet of values and creates the set on the first put for that key. Null
 * values are never stored, and duplicate values collapse into one.
 */
package com.lanvotro.instrument.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MultiValueMap<K, V> {
  private final Map<K, Set<V>> valuesByKey = new HashMap<>();

  public final Set<K> keys() {
    return valuesByKey.keySet();
  }

  /**
   * A missing key gives an empty immutable set; a present key gives the stored set itself.
   */
  public final Set<V> getValues(K key) {
    Set<V> values = valuesByKey.get(key);
    return values != null ? values : Collections.<V>emptySet();
  }

  /**
   * Copies through put, so incoming values merge into existing sets and nulls are dropped.
   */
  public final void putAll(MultiValueMap<K, V> newValuesByKey) {
    for (K key : newValuesByKey.valuesByKey.keySet()) {
      Set<V> values = newValuesByKey.valuesByKey.get(key);
      values = values != null ? values : Collections.<V>emptySet();
      for (V value : values) {
        put(key, value);
      }
    }
  }

  public final void put(K rule, V match) {
    if (match == null) {
      return;
    }
    Set<V> currentMatches = valuesByKey.get(rule);
    if (currentMatches == null) {
      currentMatches = new HashSet<>();
      valuesByKey.put(rule, currentMatches);
    }
    currentMatches.add(match);
  }

}
