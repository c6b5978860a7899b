/*
 * Builds a modifier that carries a test tag and then a focus requester. The tag is the hint
 * template combined with a resolved string resource through AutomationStrings.appendSuffix, and
 * the focus requester is chained after it.
 */
package app.address;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.platform.TestTagKt;

import app.support.AutomationStrings;

import resources.StringResources;

public final class FocusableModifierFactory {
    public static Modifier createModifier(int stringResId, Composer c, String hintTemplate, Modifier modifier, FocusRequester focusDirection) {
        Composer composerImpl = c;
        String hint = AutomationStrings.appendSuffix( hintTemplate, StringResources.getString( composerImpl, stringResId ) );
        Modifier semantics = TestTagKt.testTag( modifier, hint );
        return FocusRequesterModifierKt.focusRequester( semantics, focusDirection );
    }
}
