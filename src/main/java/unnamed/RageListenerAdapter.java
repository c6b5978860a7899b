/*
 * Reports each rage event to PageTracker.reportRageScroll. concat2 joins two strings with a
 * StringBuilder.
 */
package unnamed;

import com.lanvotro.instrument.internal.PageTracker;
import com.lanvotro.instrument.internal.RageListener;

public final class RageListenerAdapter implements RageListener {
   public static String concat2(String a, String b) {
      return new StringBuilder(a).append(b).toString();
   }

   @Override
   public void onRage() {
      PageTracker.reportRageScroll();
   }
}
