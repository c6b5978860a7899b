package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeStateUtils {
   /**
    * The state is created before the replace group opens.
    */
   public static o1.j_2 createState(int value, int key, Composer composer) {
      o1.j_2 state = new o1.j_2(value);
      composer.startReplaceGroup(key);
      return state;
   }

   /**
    * Ends three groups in the order given: a node for true, a replace group for false.
    */
   public static void applyFlags(Composer composer, boolean flag1, boolean flag2, boolean flag3) {
      if (flag1) composer.endNode(); else composer.endReplaceGroup();
      if (flag2) composer.endNode(); else composer.endReplaceGroup();
      if (flag3) composer.endNode(); else composer.endReplaceGroup();
   }
}
