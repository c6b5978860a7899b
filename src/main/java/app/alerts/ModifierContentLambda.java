/*
 * Re-runs TextNotificationsKt.CancelButton with the captured modifier and click callback,
 * supplying the Composer it receives and a changed mask of 1.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda
implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onClick;

    public ModifierContentLambda(int changed, Modifier modifier, Function0 onClick) {
        this.$modifier = modifier;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Setting the low bit forces the button to recompose instead of being skipped as
        // unchanged.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        TextNotificationsKt.CancelButton(this.$modifier, this.$onClick, composer, n);
        return Unit.INSTANCE;
    }
}
