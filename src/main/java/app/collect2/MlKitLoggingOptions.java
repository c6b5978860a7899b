/*
 * Fixed LoggingOptions implementation whose constructor sets the library name, enables Firelog and
 * picks event type 1; equality, hashing and the text form are all built from these three values.
 */
package app.collect2;

import text.BooleanFieldWriter;

public final class MlKitLoggingOptions extends LoggingOptions {
   public final String libraryName;
   public final boolean enableFirelog;
   public final int firelogEventType;

   public MlKitLoggingOptions() {
      this.libraryName = "vision-common";
      this.enableFirelog = true;
      this.firelogEventType = 1;
   }

   @Override
   public final int getFirelogEventType() {
      return this.firelogEventType;
   }

   @Override
   public final String getLibraryName() {
      return this.libraryName;
   }

   @Override
   public final boolean isEnableFirelog() {
      return this.enableFirelog;
   }

   /**
    * Accepts any LoggingOptions implementation and compares the three values through its getters,
    * so an object of another subclass with the same values counts as equal.
    */
   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (obj instanceof LoggingOptions) {
         LoggingOptions loggingOptions = (LoggingOptions) obj;
         return this.libraryName.equals(loggingOptions.getLibraryName()) && this.enableFirelog == loggingOptions.isEnableFirelog() && this.firelogEventType == loggingOptions.getFirelogEventType();
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Folds the fields with xor and multiply by 1000003; the flag maps to 1231 when true and
      // 1237 when false, so with the defaults 1231 is folded in and then the event type 1 is xored
      // last.
      int hashCode = this.libraryName.hashCode() ^ 1000003;
      return ((hashCode * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003 ^ this.firelogEventType;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
      sb.append(this.libraryName);
      sb.append(", enableFirelog=");
      sb.append(this.enableFirelog);
      sb.append(", firelogEventType=");
      return BooleanFieldWriter.finish(sb, this.firelogEventType, "}");
   }
}
