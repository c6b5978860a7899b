/*
 * Holds a library name, an event type and a fixed enabled flag, exposed through LoggingOptionsBase
 * getters. equals, hashCode and toString derive from all three values, so two instances with equal
 * values behave as the same key.
 */
package app.collect;

public final class LoggingOptions extends LoggingOptionsBase {
 public final String libraryName;
 /**
  * This is always true, because it is final with no constructor parameter, so equality in practice
  * depends on the other two fields.
  */
 public final boolean enableFirelog = true;
 public final int firelogEventType;

 /**
  * libraryName must be non-null, because equals and hashCode call methods on it directly.
  */
 public LoggingOptions(String libraryName, int firelogEventType) {
  this.libraryName = libraryName;
  this.firelogEventType = firelogEventType;
 }

 @Override
 public int getFirelogEventType() {
  return firelogEventType;
 }

 @Override
 public String getLibraryName() {
  return libraryName;
 }

 @Override
 public boolean isEnableFirelog() {
  return enableFirelog;
 }

 @Override
 public boolean equals(Object o) {
  if (o == this) {
   return true;
  }
  // The comparison works against any LoggingOptionsBase through its getters, so a different
  // subclass with the same three values also counts as equal.
  if (o instanceof LoggingOptionsBase) {
   LoggingOptionsBase loggingOptionsBase = (LoggingOptionsBase) o;
   return libraryName.equals(loggingOptionsBase.getLibraryName())
    && enableFirelog == loggingOptionsBase.isEnableFirelog()
    && firelogEventType == loggingOptionsBase.getFirelogEventType();
  }
  return false;
 }

 @Override
 public int hashCode() {
  // The hash folds the three values in with the multiplier 1000003: the name's hash first, then
  // 1231 or 1237 for true or false as in Boolean.hashCode, then the event type. Int overflow wraps
  // silently.
  return ((((libraryName.hashCode() ^ 1000003) * 1000003) ^ (enableFirelog ? 1231 : 1237))
   * 1000003)
   ^ firelogEventType;
 }

 @Override
 public String toString() {
  // The three values are listed in field order inside the braces.
  return "MLKitLoggingOptions{libraryName="
   + libraryName
   + ", enableFirelog="
   + enableFirelog
   + ", firelogEventType="
   + firelogEventType
   + "}";
 }
}
