package unnamed;

import com.lanvotro.instrument.internal.il_2;

public final class RageListenerAdapter implements il_2 {
   /**
    * Throws on a null first argument.
    */
   public static String concat2(String a, String b) {
      return new StringBuilder(a).append(b).toString();
   }

   @Override
   public void onRage() {
      // Each rage event only triggers this static hook.
      com.lanvotro.instrument.internal.b_2.s();
   }
}
