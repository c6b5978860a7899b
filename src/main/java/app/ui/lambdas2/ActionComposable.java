/*
 * Composable callback that renders ManageMelroNixScreen.showConfirmDialog with the stored onEdit
 * and onDone actions. It takes the Composer as its first argument and requires the second to be an
 * Integer, without using its value.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposable implements Function2 {

    public final Function0 onEdit;
    public final Function0 onDone;

    /**
     * The int argument is not stored.
     */
    public ActionComposable(Function0 onEdit, Function0 onDone, int unused) {
        this.onEdit = onEdit;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object s, Object integer) {
        Composer composer = (Composer) s;
        ((Integer) integer).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ManageMelroNixScreen.showConfirmDialog(this.onEdit, this.onDone, composer, changed);
        return Unit.INSTANCE;
    }
}
