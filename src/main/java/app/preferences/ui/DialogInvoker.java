/*
 * Composer callback that redraws EnrollmentDialog with the stored view model and its confirm and
 * cancel handlers.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.emailalerts.update.EmailAlertViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogInvoker implements Function2 {
    public final EmailAlertViewModel dialogState;
    public final Function0 onCancel;
    public final Function0 onConfirm;

    public DialogInvoker(EmailAlertViewModel emailAlertViewModel, Function0 onConfirm, Function0 onCancel, int unused) {
        this.dialogState = emailAlertViewModel;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The flags are the constant 1 rather than a stored value, so every call through this
        // callback is marked forced, however the instance was built.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        EnrollmentScreenKt.EnrollmentDialog(this.dialogState, this.onConfirm, this.onCancel, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
