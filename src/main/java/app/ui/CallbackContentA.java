/*
 * Re-runs ConfirmDialogKtKt.ConfirmDialog with a stored click callback when Compose invokes it
 * with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallbackContentA implements Function2 {
    public final Function0 onClick;

    public CallbackContentA(int changed, Function0 onClick) {
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Only casts the second argument to Integer; null or another type throws before the dialog
        // call.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // 1 | 1 is 1, so the mask sent through updateChangedFlags is always 1.
        int flags = 1 | 1;
        ConfirmDialogKtKt.ConfirmDialog(this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
