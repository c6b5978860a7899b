package app.alerts;

import composestate.ComposeUtils;
import composestate.MutableState2;

import sms.PhoneFormViewModelState;

import app.flags.PhoneAlertViewModel;

import androidx.compose.material3.j6_2;

import gs.I_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the phone number content. It holds the form state, scope, dialog
 * state, view model, number and the editing and saving flags.
 */
public final class ButtonSectionContent implements Function2 {
    public final PhoneFormViewModelState state;
    public final I_2 scope;
    public final j6_2 dialogState;
    public final PhoneAlertViewModel viewModel;

    public final String phoneNumber;
    public final MutableState2 isEditingState;

    public final MutableState2 isSavingState;

    /**
     * The trailing int is ignored; invoke always passes the fixed value 1.
     */
    public ButtonSectionContent(PhoneFormViewModelState state, I_2 scope, j6_2 dialogState, PhoneAlertViewModel viewModel, String phoneNumber, MutableState2 isEditingState, MutableState2 isSavingState, int i) {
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
        // Fixed flag value, independent of the changed argument received.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        PhoneVerificationScreen.PhoneNumberContent(this.state, this.scope, this.dialogState, this.viewModel, this.phoneNumber, this.isEditingState, this.isSavingState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
