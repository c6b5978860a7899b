/*
 * Holds the inputs of ConfirmDialogKt.ConfirmDialog: visibility, coroutine scope, sheet state, and
 * confirm and dismiss callbacks. It also keeps two masks and calls ConfirmDialog with all of these
 * and a supplied Composer.
 */
package app.preferences.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleSectionLambda implements Function2 {
    public final boolean visible;
    public final CoroutineScope coroutineScope;
    public final SheetState dialogState;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * Bit 0 is added on every call so that the dialog is forced to run.
     */
    public final int changed;
    /**
     * Passed to ConfirmDialog unchanged as its last argument, after the adjusted changed flags;
     * unlike changed, it gets no bit added.
     */
    public final int defaults;

    public ToggleSectionLambda(boolean visible, CoroutineScope coroutineScope, SheetState dialogState, Function0 onConfirm, Function0 onDismiss, int changed, int defaults) {
        this.visible = visible;
        this.coroutineScope = coroutineScope;
        this.dialogState = dialogState;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        ConfirmDialogKt.ConfirmDialog(this.visible, this.coroutineScope, this.dialogState, this.onConfirm, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
