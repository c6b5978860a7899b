/*
 * Runs one of two view-model actions chosen by kind. Any non-zero kind clears the address text,
 * and kind 0 sets the name-edit dialog flag to false and then calls onDialogDismissed.
 */
package app.membership3;

import androidx.lifecycle.ViewModel;

import app.addressbook4.AddressEditViewModel;
import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OwnerLambda implements Function0 {
    public final int kind;
    public final ViewModel owner;
    /**
     * The view model must match kind, an AddressEditViewModel for any non-zero value and a
     * NameEditViewModel for 0, or the cast in invoke throws.
     */
    public OwnerLambda(ViewModel viewModel, int i) {
        this.kind = i;
        this.owner = viewModel;
    }

    @Override
    public final java.lang.Object invoke() {
        if(this.kind != 0) {
            ((AddressEditViewModel) this.owner).onTextChanged("");
        }
        else {
            NameEditViewModel nameEditViewModel = (NameEditViewModel) this.owner;
            nameEditViewModel.dialogVisible.setValue(Boolean.FALSE);
            nameEditViewModel.onDialogDismissed();
        }
        return Unit.INSTANCE;
    }
}
