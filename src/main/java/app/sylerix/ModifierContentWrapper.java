/*
 * Redraws the dialog action button from a captured click handler and modifier whenever Compose
 * calls it.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierContentWrapper implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;

    public ModifierContentWrapper(int kind, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The click handler comes before the modifier here, the reverse of the constructor's
        // order. The mask is always built from 1.
        DialogsKt.actionButton(this.onClick, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
