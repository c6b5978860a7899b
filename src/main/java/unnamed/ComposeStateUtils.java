package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.semantics.Role;

public final class ComposeStateUtils {
   /**
    * The state is created before the replace group opens.
    */
   public static Role createState(int value, int key, Composer composer) {
      Role state = role(value);
      composer.startReplaceGroup(key);
      return state;
   }

   /** Role is a Kotlin value class: Java reaches its boxing method, box-impl, by reflection. */
   private static Role role(int value) {
      try {
         return (Role) Role.class.getMethod("box-impl", int.class).invoke(null, value);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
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
