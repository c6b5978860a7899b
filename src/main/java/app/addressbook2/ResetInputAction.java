/*
 * Callback that clears the edit view model's input by passing an empty string to updateInput, then
 * returns Unit.
 */
package app.addressbook2;

import app.addressbook4.AddressEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetInputAction implements Function0 {
    public final AddressEditViewModel viewModel;

    public ResetInputAction(AddressEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final Object invoke() {
        this.viewModel.updateInput("");
        return Unit.INSTANCE;
    }
}
