/*
 * Restart lambda that replays UserPreferencesScreenKt.ConfirmationDialog with its confirm, dismiss
 * and cancel callbacks and the Composer that Compose provides.
 */
package app.profile3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThreeActionLambda implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onCancel;

    public ThreeActionLambda(Function0 onConfirm, Function0 onDismiss, Function0 onCancel, int changed) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The replay gets a mask built from 1 alone, so it carries the force bit and no
        // per-argument change information.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        UserPreferencesScreenKt.ConfirmationDialog(this.onConfirm, this.onDismiss, this.onCancel, composer, changed);
        return Unit.INSTANCE;
    }
}
