package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeNodeUtils {
   /**
    * Stores the key with updateRememberedValue before apply, so the block is attached under that key.
    */
   public static void updateCompositeKeyHash(int key, Composer composer, int changed, Function2 block) {
      composer.updateRememberedValue(key);
      composer.apply(key, block);
   }
}
