package app.addressbook2;

import app.addressbook4.AddressEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears the street field by passing an empty string to onStreet1Changed.
 */
public final class ResetContactsLambda implements Function0 {
    public final AddressEditViewModel viewModel;

    public ResetContactsLambda(AddressEditViewModel addressEditViewModel) {
        this.viewModel = addressEditViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onStreet1Changed("");
        return Unit.INSTANCE;
    }
}
