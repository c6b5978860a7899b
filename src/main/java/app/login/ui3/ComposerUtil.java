package app.login.ui3;

import androidx.compose.runtime.ComposerImpl;
import app.support.AutomationStrings;
import resources.StringResources;

public final class ComposerUtil {
    /**
     * The resource string is looked up and the suffix appended before Y(z) is called on the
     * composer, so both reads happen before that composer call.
     */
    public static String formatWithComposer(int i, ComposerImpl composerImpl, String str, boolean z) {
        String stringResource = StringResources.stringResource(composerImpl, i);
        String appendSuffix = AutomationStrings.appendSuffix(str, stringResource);
        composerImpl.Y(z);
        return appendSuffix;
    }
}
