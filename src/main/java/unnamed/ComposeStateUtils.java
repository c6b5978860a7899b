package unnamed;

import androidx.compose.runtime.ComposerImpl;

public final class ComposeStateUtils {
   /**
    * The state is created before M opens the group.
    */
   public static o1.j_2 createState(int value, int key, ComposerImpl composer) {
      o1.j_2 state = new o1.j_2(value);
      composer.M(key);
      return state;
   }

   /**
    * Calls Y three times in the order given.
    */
   public static void applyFlags(ComposerImpl composer, boolean flag1, boolean flag2, boolean flag3) {
      composer.Y(flag1);
      composer.Y(flag2);
      composer.Y(flag3);
   }
}
