package unnamed;

import androidx.compose.runtime.ComposerImpl;

public final class ComposeStringResolver {
   /**
    * Opens a group with key, resolves resId, then closes with changed.
    */
   public static String resolveString(ComposerImpl composer, int key, int resId, ComposerImpl resourceComposer, boolean changed) {
      composer.M(key);
      // Resolved between M and Y so the lookup sits inside the group.
      String value = resources.StringResources.stringResource(resourceComposer, resId);
      composer.Y(changed);
      return value;
   }
}
