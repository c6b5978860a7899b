/*
 * Builds a test-tagged Modifier from an automation text and a string resource that is resolved
 * through the Composer during composition.
 */
package app.login.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.support.AutomationStrings;

import resources.StringResources;

public final class TestTagModifiers {
    // Tags the modifier with the automation text combined with the string resource
    public static final Modifier applyTestTag(int id, Composer composer, String automationText, Modifier modifier) {
        // The tag is the automation text with the resolved resource string appended by
        // appendSuffix. The tagged modifier is passed through coil3.compose.k_2.c, and that result
        // is returned.
        return coil3.compose.k_2.c(TestTagKt.testTag(modifier, AutomationStrings.appendSuffix(automationText, StringResources.getString(composer, id))));
    }

    /**
     * Takes the same arguments and gives the same result as applyTestTag.
     */
    public static Modifier withStringTag(int id, Composer composer, String automationText, Modifier modifier) {
        return applyTestTag(id, composer, automationText, modifier);
    }
}
