/*
 * Builds a test-tag modifier. It looks up flags through StringResources.stringResource with the
 * composer, appends the result to baseTag with AutomationStrings.appendSuffix, and applies the
 * combined string as the testTag of modifier.
 */
package obnovio.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.support.AutomationStrings;
import resources.StringResources;

public final class ModifierExtensionsKt {
    public static Modifier withTestTag(int flags, Composer composer, String baseTag, Modifier.Companion modifier) {
        return TestTagKt.testTag(modifier, AutomationStrings.appendSuffix(baseTag, StringResources.stringResource(composer, flags)));
    }
}
