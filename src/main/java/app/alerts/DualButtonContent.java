/*
 * Bundles a coroutine scope, a sheet state, two no-argument actions and two strings, and on each
 * Compose invocation passes them in that order to PhoneVerificationScreen2.PhoneConfirmContent.
 * Both onConfirm and onCancel are Function0, so swapping them at construction still compiles but
 * hands each to the other's parameter. The same holds for title and body, which are both Strings.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.material3.SheetState;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualButtonContent implements Function2 {
    public final CoroutineScope scope;
    public final SheetState dialogState;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final String title;
    public final String body;

    public DualButtonContent(CoroutineScope scope, SheetState dialogState, Function0 onConfirm, Function0 onCancel, String title, String body, int i) {
        this.scope = scope;
        this.dialogState = dialogState;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.title = title;
        this.body = body;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Flags are always derived from the constant 1.
        PhoneVerificationScreen2.PhoneConfirmContent(this.scope, this.dialogState, this.onConfirm, this.onCancel, this.title, this.body, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
