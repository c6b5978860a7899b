/*
 * Wraps a coroutine scope and a sheet state into a two-argument Compose callback. Each time it is
 * invoked with a Composer, it runs PhoneVerificationScreen2.ActionButton again with those same two
 * values, which are set once in the constructor.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.material3.SheetState;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {

    public final CoroutineScope scope;

    public final SheetState dialogState;

    public ActionButtonContent(CoroutineScope scope, SheetState dialogState, int i) {
        this.scope = scope;
        this.dialogState = dialogState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Flags come from the constant 1 only, not from any stored value, so every restart passes
        // the same flags.
        PhoneVerificationScreen2.ActionButton(this.scope, this.dialogState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
