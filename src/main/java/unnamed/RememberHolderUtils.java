package unnamed;

import androidx.compose.runtime.Composer;
import F0.C0_2;

public final class RememberHolderUtils {
   /**
    * Stores the holder in the composition through q so it persists across recompositions.
    */
   public static C0_2 rememberHolder(int value, Composer composer) {
      C0_2 stateHolder = new C0_2(value);
      composer.updateRememberedValue(stateHolder);
      return stateHolder;
   }
}
