/*
 * Calls P1_2.a, then opens a replace group keyed by $changed and returns the remembered value at
 * that point.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import node.SetModifierBlock;

import F0.P1_2;

public final class ComposeHelpersKt {
    public static final Object emitWithModifier(Composer composer, Modifier modifier, SetModifierBlock block, int $changed) {
        P1_2.a(composer, modifier, block);
        // The group stays open here, so callers must end it.
        composer.startReplaceGroup($changed);
        return composer.rememberedValue();
    }
}
