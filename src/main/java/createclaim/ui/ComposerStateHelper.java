package createclaim.ui;

import androidx.compose.runtime.ComposerImpl;

import theme.DarkThemeChecker;

/**
 * Helper that wraps the dark theme check in a composer group.
 */
public final class ComposerStateHelper {

    // Evaluates the dark-theme check inside a composer group opened with the given key
    public static boolean restoreBooleanState(ComposerImpl composerImpl, int i, ComposerImpl composerImpl2, boolean z) {
        // The group is opened with the given key and closed by Y with the flag, around the
        // isEnabled call.
        composerImpl.M(i);
        boolean enabled = DarkThemeChecker.isEnabled(composerImpl2);
        composerImpl.Y(z);
        return enabled;
    }
}
