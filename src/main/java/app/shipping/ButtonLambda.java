/*
 * Composable content lambda that renders the cross dialog body from a captured coroutine scope,
 * two strings and a click callback. Each invocation takes the composer handed in by Compose and
 * calls CrossDialogContent with these captured values.
 */
package app.shipping;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final CoroutineScope scope;

    public final String primary;

    public final String label;

    public final Function0 onClick;

    public ButtonLambda(int bits, CoroutineScope coroutineScope, String primary, String label, Function0 onClick) {
        this.scope = coroutineScope;
        this.primary = primary;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order differs from the field order: flags come first, then composer, scope,
        // primary, label and onClick, matching CrossDialogContent's parameter list.
        CrossDialogComposables.CrossDialogContent(flags, composer, this.scope, this.primary, this.label, this.onClick);
        return (Object) Unit.INSTANCE;
    }
}
