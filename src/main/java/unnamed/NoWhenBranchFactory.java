/*
 * Opens a replace group under key and closes it with endNode when changed is true or
 * endReplaceGroup otherwise. It then returns a new NoWhenBranchMatchedException without throwing
 * it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.NoWhenBranchMatchedException;

public final class NoWhenBranchFactory {
   public static NoWhenBranchMatchedException noWhenBranch(int key, Composer composer, boolean changed) {
      composer.startReplaceGroup(key);
      if (changed) composer.endNode(); else composer.endReplaceGroup();
      return new NoWhenBranchMatchedException();
   }
}
