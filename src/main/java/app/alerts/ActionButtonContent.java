package app.alerts;

import composestate.ComposeUtils;

import androidx.compose.material3.j6_2;

import gs.I_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the action button, capturing the scope and dialog state.
 */
public final class ActionButtonContent implements Function2 {

    public final I_2 scope;

    public final j6_2 dialogState;

    public ActionButtonContent(I_2 scope, j6_2 dialogState, int i) {
        this.scope = scope;
        this.dialogState = dialogState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The flags are always 1; the constructor int is not kept.
        PhoneVerificationScreen2.ActionButton(this.scope, this.dialogState, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
