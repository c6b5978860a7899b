/*
 * Static front for SDK logging. Plain log calls go to one shared LogcatLogger. The add methods
 * build a JsonPayload and add it to the SDK config's events, but only while ConfigStore reports
 * the SDK enabled. Loading the class creates an InitTrigger once.
 */
package com.lanvotro.instrument.internal;

public final class DebugLog {
  private static final LogcatLogger logger = new LogcatLogger();

  static {
    // InitTrigger has no members, so this only loads that class when DebugLog is first used.
    new InitTrigger();
  }

  /**
   * After locking, the logger's level is fixed at 3 and later setLevel calls are ignored.
   */
  public static void lock() {
    logger.lock();
  }

  public static void logError(String message) {
    logger.logError(message);
  }

  public static void logInfo(String message) {
    logger.logInfo(message);
  }

  public static void addInfoEvent(String message) {
    JsonPayload params = new JsonPayload();
    params.put("sdk_inf", message);
    final ConfigStore sdk = ConfigStore.getInstance();
    // When the SDK is not enabled, the payload is built and then dropped.
    if (sdk.isEnabled()) {
      sdk.getSdkConfig().addEvent(params);
    }
  }
  public static void addErrorEvent(String message) {
    JsonPayload params = new JsonPayload();
    params.put("sdk_err", message);
    final ConfigStore sdk = ConfigStore.getInstance();
    if (sdk.isEnabled()) {
      sdk.getSdkConfig().addEvent(params);
    }
  }

  public static void setLevel(int level) {
    logger.setLevel(level);
  }

  public static void addErrorWithTrace(String message, Throwable throwable) {
    JsonPayload params = new JsonPayload();
    params.put("sdk_err", message);
    // With a null throwable, only the message key is sent.
    if (throwable != null) {
      StringBuilder stackTrace = new StringBuilder();
      StackTraceElement[] elements = throwable.getStackTrace();
      // At most the first five frames are kept, each followed by a newline; a 12-frame trace gives
      // 5 lines, and a 3-frame trace gives all 3.
      for (int i = 0, limit = Math.min(5, elements.length); i < limit; i++) {
        stackTrace.append(elements[i]);
        stackTrace.append("\n");
      }
      params.put("mes", throwable.getMessage());
      params.put("tr", stackTrace);
    }
    final ConfigStore sdk = ConfigStore.getInstance();
    if (sdk.isEnabled()) {
      sdk.getSdkConfig().addEvent(params);
    }
  }

  public static void warn(String message) {
    logger.warn(message);
  }

  public static void error(String message, Throwable throwable) {
    logger.error(message, throwable);
  }

  public static void info(String message, Object... arg) {
    logger.info(message, arg);
  }
}
