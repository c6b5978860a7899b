/*
 * Tags a modifier for UI tests with parentKey plus a suffix read from string resource js; it needs
 * a Composer, so it is called during composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.support.AutomationStrings;

import resources.StringResources;

public final class ComposeTestTagUtil {
    public static Modifier withTestTag(int js, Composer composer, Modifier $this$this$iv, String parentKey) {
        return TestTagKt.testTag($this$this$iv, AutomationStrings.appendSuffix(parentKey, StringResources.stringResource(composer, js)));
    }
}
