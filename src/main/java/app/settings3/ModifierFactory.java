/*
 * Builds a test-tagged modifier. The tag is the string from StringResources.resolve for the
 * composer and flags, with the suffix appended through AutomationStrings, and it is applied to the
 * modifier passed in.
 */
package app.settings3;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.runtime.Composer;

import app.support.AutomationStrings;
import resources.StringResources;

public final class ModifierFactory {
    public static Modifier testTaggedModifier(int changedFlags, Composer composer, String suffix, Modifier.Companion modifier) {
        return TestTagKt.testTag(modifier, AutomationStrings.appendSuffix(suffix, StringResources.resolve(composer, changedFlags)));
    }
}
