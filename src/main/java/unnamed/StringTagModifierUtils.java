/*
 * Resolves string resource key and tags the modifier with AutomationStrings.appendSuffix(tag,
 * label). It then opens a replace group keyed by changed before returning.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import app.support.AutomationStrings;

public final class StringTagModifierUtils {
   public static Modifier applyStringTag(int key, Composer composer, String tag, Modifier modifier, int changed) {
      String label = resources.StringResources.stringResource(composer, key);
      Modifier tagged = TestTagKt.testTag(modifier, AutomationStrings.appendSuffix(tag, label));
      // The group starts after the tag is built, so the resource lookup falls outside it.
      composer.startReplaceGroup(changed);
      return tagged;
   }
}
