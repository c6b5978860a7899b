/*
 * Clears the address-edit text input by sending an empty string to the view model.
 */
package app.addressbook2;

import app.addressbook4.AddressEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearInputLambda implements Function0 {
    public final AddressEditViewModel viewModel;

    public ClearInputLambda(AddressEditViewModel addressEditViewModel) {
        this.viewModel = addressEditViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The clear goes through the same onTextChange path as typing, so any handling the view
        // model runs on a text change also runs on clear.
        this.viewModel.onTextChange("");
        return Unit.INSTANCE;
    }
}
