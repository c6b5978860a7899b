/*
 * Holds a default level of zero, set in the static initializer.
 */
package app.collect2;

import java.util.HashMap;

public final class EncoderConstants {
  public static final int DEFAULT_LEVEL;

  static {
    DEFAULT_LEVEL = 0;
    new HashMap();
  }
}
