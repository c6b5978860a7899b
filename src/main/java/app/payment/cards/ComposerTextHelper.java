/*
 * Opens a replace group under key on the composer, then returns a ButtonText built from size with
 * label appended; the caller is left to end the group.
 */
package app.payment.cards;

import androidx.compose.runtime.Composer;

import app.ui.state.ButtonText;

public final class ComposerTextHelper {

    public static ButtonText buildLabel(int key, int size, Composer composerImpl, String label) {
        composerImpl.startReplaceGroup(key);
        ButtonText buttonText = new ButtonText(size);
        buttonText.append(label);
        return buttonText;
    }
}
