package claims.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import app.support.AutomationStrings;
import resources.StringResources;

/**
 * Tags a modifier for UI automation with the test tag plus a suffix from a string resource.
 */
public final class TextModifiers {
    public static Modifier textModifier(int stringResId, int changedFlags, Composer composer, Modifier modifier, String testTag) {
        String className = StringResources.getString(composer, stringResId);
        Modifier result = TestTagKt.testTag(modifier, AutomationStrings.appendSuffix(testTag, className));
        // Closes the composer group after the string is read.
        composer.endReplaceGroup();
        return result;
    }

    /** Tags the modifier with the label and the kind suffix: "label_kind". */
    public static Modifier labeled(Modifier modifier, String label, String kind) {
        return TestTagKt.testTag(modifier, AutomationStrings.appendSuffix(label, kind));
    }
}
