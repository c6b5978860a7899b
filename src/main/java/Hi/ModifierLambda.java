/*
 * Redraws PinVerificationScreenKt.FilledActionButton from a Composer callback, passing it the
 * captured click callback and modifier, the composer it receives and flags from
 * updateChangedFlags.
 */
package Hi;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The constructor takes the modifier before the callback, while the fields and the call put
     * the callback first.
     */
    public ModifierLambda(int changed, Modifier modifier, Function0 function0) {
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        PinVerificationScreenKt.FilledActionButton(this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
