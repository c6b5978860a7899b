/*
 * Looks up a string resource, runs it through AutomationStrings.appendSuffix with the given
 * suffix, and returns the result.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import app.support.AutomationStrings;

import resources.StringResources;

public final class StringHelpersKt {
    public static final String resolveString(int resId, int $changed, Composer composer, String suffix) {
        String string = StringResources.getString(composer, resId);
        string = AutomationStrings.appendSuffix(suffix, string);
        // An empty replace group keyed by $changed is opened and closed.
        composer.startReplaceGroup($changed);
        composer.endReplaceGroup();
        return string;
    }
}
