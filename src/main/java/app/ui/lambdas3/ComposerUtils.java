/*
 * Static helpers that map the values 1, 2 and 3 to booleans, plus a helper that closes the current
 * group and opens a replace group before reading its remembered value.
 */
package app.ui.lambdas3;

import androidx.compose.runtime.Composer;

public final class ComposerUtils {
    /**
     * Returns true for 1 or 2 and false for 3; any other value throws NullPointerException.
     */
    public static boolean isFirstOrSecond(int value) {
        if (value != 1 && value != 2) {
            if (value != 3) {
                throw null;
            }
            return false;
        }
        return true;
    }

    /**
     * Returns false for 1 and true for 2 or 3; any other value throws NullPointerException.
     */
    public static boolean isNotOne(int value) {
        if (value != 1) {
            if (value != 2) {
                if (value != 3) {
                    throw null;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * Ends a group, starts a replace group, then reads the remembered value and returns it.
     */
    public static Object resetComposerState(int value, Composer composerImpl, boolean z) {
        // The flag picks what is closed: true ends a node, false ends a replace group; the new
        // group is then keyed by value.
        if (z) composerImpl.endNode(); else composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(value);
        return composerImpl.rememberedValue();
    }
}
