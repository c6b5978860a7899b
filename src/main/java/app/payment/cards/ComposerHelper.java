/*
 * Starts a composable block: it calls P1_2.a with the composer, modifier and setModifierBlock,
 * opens a replace group under the given key and returns a new ButtonText built from size.
 */
package app.payment.cards;

import F0.P1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import node.SetModifierBlock;

import app.ui.state.ButtonText;

public final class ComposerHelper {

    public static ButtonText buildBlock(Composer composerImpl, Modifier modifier, SetModifierBlock setModifierBlock, int key, int size) {
        P1_2.a(composerImpl, modifier, setModifierBlock);
        // Compose requires a matching endReplaceGroup, and this method leaves the group open for
        // the caller to close.
        composerImpl.startReplaceGroup(key);
        return new ButtonText(size);
    }
}
