/*
 * Abstract settings contract: a library name, a Firelog switch and an event type.
 */
package app.collect2;

public abstract class LoggingOptions {
      public abstract int getFirelogEventType();

      public abstract String getLibraryName();

      public abstract boolean isEnableFirelog();
}
