/*
 * Captures the phone form state, a coroutine scope, a sheet state, the alert view model, a phone
 * number string and two mutable states. Whenever Compose invokes it with a Composer, it passes
 * them all to PhoneVerificationScreenKt.PhoneNumberContent. The two MutableState fields are held
 * by reference, so any write through them is visible to whoever created them. The argument order
 * in invoke must match the target's parameter order exactly.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import sms.PhoneFormViewModelState;

import app.flags.PhoneAlertViewModel;

import androidx.compose.material3.SheetState;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonSectionContent implements Function2 {
    public final PhoneFormViewModelState state;
    public final CoroutineScope scope;
    public final SheetState dialogState;
    public final PhoneAlertViewModel viewModel;

    public final String phoneNumber;
    public final MutableState isEditingState;

    public final MutableState isSavingState;

    public ButtonSectionContent(PhoneFormViewModelState state, CoroutineScope scope, SheetState dialogState, PhoneAlertViewModel viewModel, String phoneNumber, MutableState isEditingState, MutableState isSavingState, int i) {
        this.state = state;
        this.scope = scope;
        this.dialogState = dialogState;
        this.viewModel = viewModel;
        this.phoneNumber = phoneNumber;
        this.isEditingState = isEditingState;
        this.isSavingState = isSavingState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Uses the constant 1 for flags; the constructor's trailing int is not stored, so it never
        // reaches this call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PhoneVerificationScreenKt.PhoneNumberContent(this.state, this.scope, this.dialogState, this.viewModel, this.phoneNumber, this.isEditingState, this.isSavingState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
