package app.alerts;

import composestate.ComposeUtils;

import androidx.compose.material3.j6_2;

import gs.I_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the confirm content. It keeps both callbacks, the title and the body,
 * so the content can be drawn again the same way.
 */
public final class DualButtonContent implements Function2 {
    public final I_2 scope;
    public final j6_2 dialogState;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final String title;
    public final String body;

    /**
     * The trailing int is ignored.
     */
    public DualButtonContent(I_2 scope, j6_2 dialogState, Function0 onConfirm, Function0 onCancel, String title, String body, int i) {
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
        // Fixed flags of 1, whatever changed value is received.
        PhoneVerificationScreen2.PhoneConfirmContent(this.scope, this.dialogState, this.onConfirm, this.onCancel, this.title, this.body, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
