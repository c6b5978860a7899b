package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeStringResolver {
   /**
    * Opens a group with key, resolves resId, then closes with changed.
    */
   public static String resolveString(Composer composer, int key, int resId, Composer resourceComposer, boolean changed) {
      composer.startReplaceGroup(key);
      // Resolved between startReplaceGroup and the group end so the lookup sits inside the group.
      String value = resources.StringResources.stringResource(resourceComposer, resId);
      if (changed) composer.endNode(); else composer.endReplaceGroup();
      return value;
   }
}
