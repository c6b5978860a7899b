/*
 * Holds the constant LEVEL, which the static initializer sets to zero.
 */
package app.collect2;

import java.util.logging.Logger;

public final class LoggerHolder {
      public static final int LEVEL;

      static {
            LEVEL = 0;
            Logger.getLogger(LoggerHolder.class.getName());
            }
}
