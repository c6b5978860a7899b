/*
 * Resolves the string for key through the composer, appends it to content as a suffix, and stores
 * previousModifier plus that test tag on the ButtonText.
 */
package address;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.support.AutomationStrings;

import app.ui.state.ButtonText;

import resources.StringResources;

public final class TextContentHelperKt {
    public static void setTextContent(int key, Composer composer, String content, Modifier previousModifier, ButtonText state) {
        state.setModifier(TestTagKt.testTag(previousModifier, AutomationStrings.appendSuffix(content, StringResources.stringFor(composer, key))));
    }
}
