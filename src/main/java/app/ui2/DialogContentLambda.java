/*
 * Redraws TextFieldContent as a function of a Composer and an Int. It forwards the captured field
 * params, an int, a VisualTransformation, a change handler and three callbacks in constructor
 * order.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.address5.AddressTextFieldExtraParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.input.VisualTransformation;

public final class DialogContentLambda implements Function2 {
    public final AddressTextFieldExtraParams state;
    /**
     * flags is the constructor's second argument and goes to TextFieldContent as it is; it is
     * separate from changedFlags.
     */
    public final int flags;
    /**
     * listState holds the VisualTransformation passed to the constructor as textStyle and is
     * forwarded as TextFieldContent's third argument.
     */
    public final VisualTransformation listState;
    public final Function1 onChange;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onDismiss;
    public final int changedFlags;

    public DialogContentLambda(AddressTextFieldExtraParams addressTextFieldExtraParams, int i, VisualTransformation textStyle, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i2) {
        this.state = addressTextFieldExtraParams;
        this.flags = i;
        this.listState = textStyle;
        this.onChange = function1;
        this.onConfirm = function0;
        this.onCancel = function02;
        this.onDismiss = function03;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        AddressTextFieldExtraParams addressTextFieldExtraParams = this.state;
        ((Integer) obj2).intValue();
        // Only changedFlags is ORed with 1 for the Composer; for example, a stored 0 becomes 1 and
        // a stored 2 becomes 3.
        TextFieldComposables.TextFieldContent(addressTextFieldExtraParams, this.flags, this.listState, this.onChange, this.onConfirm, this.onCancel, this.onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
