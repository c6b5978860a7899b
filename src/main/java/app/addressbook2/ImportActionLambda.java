package app.addressbook2;

import app.addressbook.ui.ProfileUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back click on the address book: passes navigator, view model and state on to handleBackClick.
 */
public final class ImportActionLambda implements Function0 {
    public final W2.c0_2 navigator;
    public final ProfileUiState viewModel;
    public final F0.u0_2 state;

    public ImportActionLambda(W2.c0_2 arg2, ProfileUiState param2, F0.u0_2 param3) {
        this.navigator = arg2;
        this.viewModel = param2;
        this.state = param3;
    }

    public final Object invoke() {
        AddressBookScreenKt.handleBackClick(this.navigator, this.viewModel, this.state);
        return Unit.a;
    }
}
