package createclaim.ui;

import androidx.compose.runtime.Composer;

import theme.DarkThemeChecker;

/**
 * Helper that wraps the dark theme check in a composer group.
 */
public final class ComposerStateHelper {

    // Evaluates the dark-theme check inside a composer group opened with the given key
    public static boolean restoreBooleanState(Composer composerImpl, int i, Composer composerImpl2, boolean z) {
        // The group is opened with the given key and closed by the matching replace group end, around the
        // isEnabled call.
        composerImpl.startReplaceGroup(i);
        boolean enabled = DarkThemeChecker.isEnabled(composerImpl2);
        composerImpl.endReplaceGroup();
        return enabled;
    }
}
