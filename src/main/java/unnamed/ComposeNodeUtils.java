package unnamed;

import androidx.compose.runtime.ComposerImpl;
import h1.e_2$a_2$a;

public final class ComposeNodeUtils {
   /**
    * Runs q with key before k so the block is attached under that key.
    */
   public static void emitNode(int key, ComposerImpl composer, int changed, e_2$a_2$a block) {
      composer.q(key);
      composer.k(changed, block);
   }
}
