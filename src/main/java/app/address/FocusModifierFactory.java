/*
 * Closes the current node or replace group, builds an onFocusChanged modifier on top of the given
 * one, then opens a new replace group keyed by group before returning that modifier.
 */
package app.address;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;

import kotlin.jvm.functions.Function1;

public final class FocusModifierFactory {
    public static Modifier createFocusModifier(Composer c, boolean hasKey, Modifier modifier, Function1 onFocusChanged, int group) {
        Composer composerImpl = c;
        if (hasKey) composerImpl.endNode(); else composerImpl.endReplaceGroup();
        Modifier focusModifier = FocusChangedModifierKt.onFocusChanged( modifier, onFocusChanged );
        composerImpl.startReplaceGroup( group );
        return focusModifier;
    }
}
