/*
 * Two static helpers: an integer index formula, and a test-tagged Modifier built from a tag and a
 * resolved string resource.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import app.support.AutomationStrings;

public final class ComposeIndexUtils {
   public static int computeIndex(int index, int offset, int multiplier, int base) {
      // For index 5, offset 2, multiplier 3 and base 10, the result is (5-2)*3+10 = 19. int
      // arithmetic wraps on overflow.
      return (index - offset) * multiplier + base;
   }

   public static Modifier withStringTag(int key, Composer composer, String tag, Modifier modifier) {
      String label = resources.StringResources.stringResource(composer, key);
      // The test tag is the result of AutomationStrings.appendSuffix(tag, label).
      modifier = TestTagKt.testTag(modifier, AutomationStrings.appendSuffix(tag, label));
      return modifier;
   }
}
