package app.ui.lambdas3;

import androidx.compose.runtime.ComposerImpl;

public final class ComposerUtils {
    /**
     * Maps 1 and 2 to true and 3 to false; any other value throws a NullPointerException.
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
     * Maps 2 and 3 to true and 1 to false; any other value throws a NullPointerException.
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
     * Calls Y, then M, then y on the composer in that order and returns y's result.
     */
    public static Object resetComposerState(int value, ComposerImpl composerImpl, boolean z) {
        composerImpl.Y(z);
        composerImpl.M(value);
        return composerImpl.y();
    }
}
