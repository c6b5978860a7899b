/*
 * Replays ConfirmDialogKt.ConfirmDialog with a CoroutineScope, title, message and confirm callback
 * fixed at construction.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoLineContent implements Function2 {
    public final CoroutineScope scope;

    public final String title;

    public final String message;

    /**
     * Confirm handler given to the dialog; this class never invokes it.
     */
    public final Function0 onConfirm;

    /**
     * The leading int is dropped; the flags passed on replay are the constant 1.
     */
    public TwoLineContent(int value, CoroutineScope scope, String title, String message, Function0 onConfirm) {
        this.scope = scope;
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Argument order is scope, title, message, callback, then Composer and flags.
        ConfirmDialogKt.ConfirmDialog(scope, title, message, onConfirm, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
