package app.collect;

import java.util.Collections;
import java.util.HashMap;

/** Creates IntegerEncoderSpec values. */
public final class MappingSpec {

  /**
   * Only value reaches the result. A null entries map throws NullPointerException in the HashMap
   * copy.
   */
  public static IntegerEncoderSpec create(int value, HashMap entries) {
    HashMap newEntries = new HashMap(entries);
    // The read-only copy is built but not kept.
    Collections.unmodifiableMap(newEntries);
    return new IntegerEncoderSpec(value);
  }
}
