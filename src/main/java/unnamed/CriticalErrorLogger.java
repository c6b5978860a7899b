/*
 * Forwards each critical error message to DebugLog.logError. mixHash adds the boolean's hash to
 * hash, then multiplies the sum by multiplier.
 */
package unnamed;

import com.lanvotro.instrument.CriticalErrorListener;
import com.lanvotro.instrument.internal.DebugLog;

public final class CriticalErrorLogger implements CriticalErrorListener {
   public static int mixHash(int hash, int multiplier, boolean flag) {
      return (Boolean.hashCode(flag) + hash) * multiplier;
   }

   @Override
   public void onError(String message) {
      DebugLog.logError(message);
   }
}
