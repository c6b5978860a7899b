package unnamed;

import androidx.compose.runtime.ComposerImpl;

import kotlin.NoWhenBranchMatchedException;

public final class NoWhenBranchFactory {
   /**
    * Closes the group before building the exception so the caller can throw it with the composer
    * balanced.
    */
   public static NoWhenBranchMatchedException noWhenBranch(int key, ComposerImpl composer, boolean changed) {
      composer.M(key);
      composer.Y(changed);
      return new NoWhenBranchMatchedException();
   }
}
