package obnovio.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.L1_2;

import app.support.AutomationStrings;
import resources.StringResources;

/**
 * Adds a test tag made from baseTag plus a suffix taken from the composer.
 */
public final class ModifierExtensionsKt {
    public static Modifier withTestTag(int flags, Composer composer, String baseTag, Modifier.Companion modifier) {
        return L1_2.a(modifier, AutomationStrings.appendSuffix(baseTag, StringResources.stringResource(composer, flags)));
    }
}
