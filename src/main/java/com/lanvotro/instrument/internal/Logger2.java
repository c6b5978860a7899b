/*
 * Logging contract: level control with locking, warnings, errors with throwables, formatted info
 * and plain messages.
 */
package com.lanvotro.instrument.internal;

public interface Logger2 {
  void lock();

  void setLevel(int level);

  void warn(String message);

  void error(String message, Throwable throwable);

  void info(String format, Object... arg);

  void logError(String message);

  void logInfo(String message);
}
