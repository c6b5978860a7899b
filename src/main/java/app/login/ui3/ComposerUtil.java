package app.login.ui3;

import androidx.compose.runtime.Composer;
import app.support.AutomationStrings;
import resources.StringResources;

public final class ComposerUtil {
    /**
     * The resource string is looked up and the suffix appended before the group end is called on the
     * composer, so both reads happen before that composer call.
     */
    public static String formatWithComposer(int i, Composer composerImpl, String str, boolean z) {
        String stringResource = StringResources.stringResource(composerImpl, i);
        String appendSuffix = AutomationStrings.appendSuffix(str, stringResource);
        if (z) composerImpl.endNode(); else composerImpl.endReplaceGroup();
        return appendSuffix;
    }

    /** The automation name of a label: its text joined with "_". */
    public static String formatDescription(String text) {
        return AutomationStrings.joinWithUnderscore(text);
    }

    /** The test tag of an element: its name, "_" and the tag of its kind. */
    public static String combineDescription(String name, String suffix) {
        return AutomationStrings.appendSuffix(name, suffix);
    }
}
