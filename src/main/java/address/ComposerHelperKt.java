/*
 * Starts a replace group under key and returns a new ButtonText for resId; the caller must end
 * that group.
 */
package address;

import androidx.compose.runtime.Composer;

import app.ui.state.ButtonText;

public final class ComposerHelperKt {
    public static ButtonText createHolder(int key, int resId, Composer composer) {
        composer.startReplaceGroup(key);
        return new ButtonText(resId);
    }
}
