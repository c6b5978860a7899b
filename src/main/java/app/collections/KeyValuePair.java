/*
 * Immutable pair of a String key and a value cast unchecked to V, compared by both parts.
 */
package app.collections;

import java.io.Serializable;

public final class KeyValuePair<K,V> implements Serializable {
  public final String key;
  public final V value;
  @SuppressWarnings("unchecked")
  public KeyValuePair(String key, Object value) {
    this.key = key;
    this.value = (V) value;
  }
  @Override
  public boolean equals(Object obj) {
    if(obj instanceof KeyValuePair<?,?>) {
      final KeyValuePair<?,?> other = (KeyValuePair<?,?>)obj;
      // This dereferences this pair's key and value, so both must be non-null; hashCode XORs the
      // same two hashes, which matches equals.
      return this.key.equals(other.key) && this.value.equals(other.value);
    }
    else {
      return false;
    }
  }
  @Override
  public int hashCode() {
    return this.key.hashCode() ^ this.value.hashCode();
  }
  @Override
  public String toString() {
    return key + "=" + value;
  }
}
